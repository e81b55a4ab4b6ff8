/*
 * Exercises the drama and episode Room DAOs on a fresh database per test. Saving a new catalogue
 * adds, changes and removes rows, yet keeps the locally owned columns: star and star time, unlock
 * and played progress. History and favourites flows come back newest first.
 */
package coins

import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogueStoreTest {
    /**
     * Opened per test instance and closed in close(), so no rows leak from one test into another.
     */
    private val db = FlickerDatabase.open(RuntimeEnvironment.getApplication())
    private val dramas = db.dramaDao()
    private val episodes = db.episodeDao()

    @After
    fun close() = db.close()

    private fun drama(id: String, name: String) = DramaRecord().apply { this.id = id; this.name = name }

    /**
     * The drama id is the id's first letter upper-cased, so "a2" belongs to "A"; the video URL
     * defaults to the id plus ".mp4".
     */
    private fun episode(id: String, serialNo: Int, videoUrl: String = "$id.mp4") =
        EpisodeRecord().apply { this.id = id; dramaId = id.take(1).uppercase(); this.serialNo = serialNo; this.videoUrl = videoUrl }

    private suspend fun saveCatalogue() {
        dramas.saveDramas(arrayListOf(drama("A", "Alpha"), drama("B", "Beta"), drama("C", "Gamma")))
        // Episodes are saved out of order; the checks below sort by serial number, so insertion
        // order does not matter.
        episodes.saveEpisodes(listOf(episode("a2", 2), episode("a1", 1), episode("b1", 1)))
    }

    @Test
    fun mergeAddsChangesAndRemovesButKeepsLocalColumns() = runBlocking {
        saveCatalogue()
        // These local-only values have to survive the next catalogue save.
        dramas.updateDrama(dramas.findDrama("A")!!.apply { star = true; starTs = 5 })
        episodes.markUnlocked(listOf("a1"))
        episodes.updateProgress(episodes.getByIds(listOf("a1"))[0], 500)

        // The second catalogue drops B, adds D and renames A; b1 is absent from the new episode
        // list, so it is gone afterwards.
        dramas.saveDramas(arrayListOf(drama("D", "Delta"), drama("C", "Gamma"), drama("A", "Alpha 2")))
        episodes.saveEpisodes(listOf(episode("a1", 1, "a1-hd.mp4"), episode("a3", 3), episode("a2", 2)))

        val stored = dramas.getAll().associateBy { it.id }
        assertEquals(setOf("A", "C", "D"), stored.keys)
        assertEquals("Alpha 2", stored.getValue("A").name)
        // The catalogue copy of A has no star, yet the stored row keeps the star and its time of
        // 5.
        assertTrue(stored.getValue("A").star)
        assertEquals(5L, stored.getValue("A").starTs)
        val list = episodes.getByDramaId("A").sortedBy { it.serialNo }
        assertEquals(listOf("a1", "a2", "a3"), list.map { it.id })
        // The URL from the catalogue replaces the stored one, while unlock and played progress
        // stay as they were set locally.
        assertEquals("a1-hd.mp4", list[0].videoUrl)
        assertTrue(list[0].unlock)
        assertEquals(500L, list[0].played)
        assertTrue(episodes.getByDramaId("B").isEmpty())
    }

    @Test
    fun historyAndFavouritesAreNewestFirst() = runBlocking {
        saveCatalogue()
        episodes.updateProgress(episodes.getByIds(listOf("a1"))[0], 100)
        // The pause makes b1's watch time later than a1's, so the order of the history is fixed.
        Thread.sleep(5)
        episodes.markWatched(episodes.getByIds(listOf("b1"))[0])
        // C is starred with time 1 and A with time 2, so A, the newer, is listed first.
        dramas.updateDrama(dramas.findDrama("C")!!.apply { star = true; starTs = 1 })
        dramas.updateDrama(dramas.findDrama("A")!!.apply { star = true; starTs = 2 })

        // first() takes the flow's current list once, instead of collecting updates.
        assertEquals(listOf("b1", "a1"), db.episodeDao().historyList().first().map { it.id })
        assertEquals(listOf("A", "C"), dramas.starredDramas().first().map { it.id })
    }
}

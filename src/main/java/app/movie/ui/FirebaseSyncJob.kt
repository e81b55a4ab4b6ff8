/*
 * Turns a Firebase snapshot into local data and refreshes the main screen from it. Each drama
 * under "dramas" and each episode under its "videos" child is read into record lists, which are
 * saved to the Room database before the drama list is reloaded into the view model. The banner and
 * feed id lists under "home" are then merged in through MainViewModel.mergeResults and stored in
 * MMKV for LocalCacheLoader to restore later.
 */
package app.movie.ui

import coins.DramaRecord
import coins.EpisodeRecord
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator
import com.braletor.movie.room.FlickerDatabase
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope

class FirebaseSyncJob(private val source: DataSnapshot, private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    // SaveDramaHashAction launches it as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dramas = ArrayList<DramaRecord>()
        val episodes = ArrayList<EpisodeRecord>()
        val dramasNode = source.child("dramas")
        // Dramas are read in snapshot order, so last() in the inner loop refers to the drama that
        // owns the current "videos" child.
        dramasNode.children.forEach { dramaNode ->
            val drama = dramaNode.getValue(object : GenericTypeIndicator<DramaRecord>() {})
            drama?.let {
                dramas.add(it)
            }
            val videosNode = dramaNode.child("videos")
            videosNode.children.forEach { videoNode ->
                val episode = videoNode.getValue(object : GenericTypeIndicator<EpisodeRecord>() {})
                // Each episode takes the name and cover of the drama read last.
                episode?.let {
                    it.dramaName = dramas.last().name
                    it.dramaCover = dramas.last().coverUrl
                    episodes.add(it)
                }
            }
        }

        // Both saves finish before getAll runs, so the view model receives the freshly stored
        // dramas.
        FlickerDatabase.instance.dramaDao().saveDramas(dramas)
        FlickerDatabase.instance.episodeDao().saveEpisodes(episodes)
        viewModel.items = FlickerDatabase.instance.dramaDao().getAll()
        val bannerIds =
            source.child("home/banner").getValue(object : GenericTypeIndicator<List<String>>() {})
        val feedIds =
            source.child("home/feed").getValue(object : GenericTypeIndicator<List<String>>() {})

        MainViewModel.mergeResults(
            viewModel,
            bannerIds,
            feedIds
        )
        // joinToString uses ", " as its default separator, which is the string LocalCacheLoader
        // splits on. A missing list is stored as null.
        MMKV.defaultMMKV().putString("banner_ids", bannerIds?.joinToString())
        MMKV.defaultMMKV().putString("feed_ids", feedIds?.joinToString())
    }
}

/*
 * Robolectric tests for the episode player. startApp builds MainViewModel and keeps a plain
 * Activity as main. open uses main to start VideoActivity, either through VideoLauncher or with an
 * explicit dramaId and serialIndex, then waits until the page at that index is attached. Pages are
 * VideoPlayLayout views matched by episodeIndex. The tests drive them directly and check each page
 * player's media URI and playWhenReady, the Room rows, the dialog on screen, and the remote coin
 * and like values read through TestSupport.remote.
 */
package com.braletor.movie

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.movie.ui.DramaDetailViewModel
import app.movie.ui.EpisodeItemView
import app.movie.ui.MainViewModel
import app.movie.ui.TopUpCard
import app.movie.ui.UnlockCard
import app.movie.ui.VideoPlayLayout
import coins.CoinManager
import com.braletor.movie.room.FlickerDatabase
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The player: a drama opened the app's way plays its episodes; unlock, like, star, share and the episode picker. */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    /**
     * Used only as the context that starts VideoActivity, so its nextStartedActivity returns the
     * Intent the app built.
     */
    private lateinit var main: Activity

    /** Starts the home screen's model (it signs in and copies the stand-in's catalogue into Room) and waits for [dramaId]'s episodes. */
    private fun startApp(dramaId: String = "d1") {
        // Created for the work it starts and then dropped; the wait below is what shows that this
        // work has finished.
        MainViewModel()
        main = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The coin tests read paths under the uid, and every open needs the episodes to be in
        // Room.
        assertTrue(TestSupport.waitUntil { FirebaseAuth.getInstance().uid != null && episodes(dramaId).isNotEmpty() })
    }

    /**
     * Sorted so that list index i is episode i + 1, the same numbering as the page indices.
     */
    private fun episodes(dramaId: String) = runBlocking { FlickerDatabase.instance.episodeDao().getByDramaId(dramaId) }.sortedBy { it.serialNo }

    /** Opens the player with the Intent the app builds: a banner tap (VideoLauncher), or a history row with its index. */
    private fun open(dramaId: String, serialIndex: Int? = null): ActivityController<VideoActivity> {
        val intent = if (serialIndex == null) {
            VideoActivity.VideoLauncher.start(main, runBlocking { FlickerDatabase.instance.dramaDao().findDrama(dramaId) })
            // nextStartedActivity returns the Intent that VideoLauncher.start issued from main;
            // the player activity is then built from it.
            shadowOf(main).nextStartedActivity
        } else Intent(main, VideoActivity::class.java).putExtra("dramaId", dramaId).putExtra("serialIndex", serialIndex)
        val player = Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
        assertTrue(TestSupport.waitUntil { page(player.get(), serialIndex ?: 0) != null })
        return player
    }

    /**
     * isAttachedToWindow skips pages that are no longer attached, so only a live page at that
     * index counts.
     */
    private fun page(activity: Activity, index: Int) =
        TestSupport.views(activity.window.decorView).filterIsInstance<VideoPlayLayout>().firstOrNull { it.episodeIndex == index && it.isAttachedToWindow }

    /**
     * Each !! fails the test if the page, its player, the current item or its local configuration
     * is missing.
     */
    private fun uri(page: VideoPlayLayout?) = page!!.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    /**
     * The latest dialog may already be dismissed, so it counts only while it is showing.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun playsTheEpisodesInOrderFromTheFirst() {
        startApp()
        val activity = open("d1").get()
        assertEquals(listOf(1, 2, 3, 4), activity.adapter.currentList.map { (it as coins.EpisodeRecord).serialNo })
        val first = page(activity, 0)
        assertEquals("http://localhost:8080/videos/d1e1.mp4", uri(first))
        assertTrue(first!!.playerView.player!!.playWhenReady)
        assertEquals(null, shownDialog())
    }

    @Test
    fun closingThePlayerReleasesEachPagesPlayer() {
        startApp()
        val player = open("d1")
        val pages = TestSupport.views(player.get().window.decorView).filterIsInstance<VideoPlayLayout>()
        // pages is collected before destroy tears the views down; each page's player must then be
        // released.
        player.pause().stop().destroy()
        // isNotEmpty guards against all returning true for an empty list.
        assertTrue(pages.isNotEmpty() && pages.all { (it.playerView.player as ExoPlayer).isReleased })
    }

    @Test
    fun theNextEpisodeFollowsWhenOneEnds() {
        startApp()
        val activity = open("d1").get()
        // Calls the page's listener directly with STATE_ENDED, as if playback had finished.
        page(activity, 0)!!.PlaybackListener().onPlaybackStateChanged(Player.STATE_ENDED)
        assertTrue(TestSupport.waitUntil { activity.videoPager.currentItem == 1 && page(activity, 1)?.playerView?.player?.playWhenReady == true })
    }

    @Test
    fun theNextOpeningResumesAtTheLastPlayedEpisode() {
        startApp()
        open("d1", 1)
        val dramas = FlickerDatabase.instance.dramaDao()
        // Page index 1 is episode 2, and played stores the episode number, so 2 is expected.
        assertTrue(TestSupport.waitUntil { runBlocking { dramas.findDrama("d1")!!.played } == 2 })
        VideoActivity.VideoLauncher.start(main, runBlocking { dramas.findDrama("d1") })
        val player = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // The relaunch carries no index, yet it must land on page 1 because of the stored played
        // value.
        assertTrue(TestSupport.waitUntil { page(player.get(), 1) != null })
    }

    @Test
    fun aLockedEpisodeUnlocksWithCoinsStaysUnlockedAndSwitchesOnAutoUnlock() {
        startApp()
        val uid = FirebaseAuth.getInstance().uid
        // 25 coins pay for two 10-coin unlocks, leaving 15 and then 5, which the checks below
        // expect.
        FirebaseDatabase.getInstance().getReference("users/$uid/coins/total").setValue(25)
        val player = open("d1", 2)
        val locked = page(player.get(), 2)!!
        assertEquals("http://localhost:8080/videos/d1e3.mp4", uri(locked))
        // The locked episode is loaded but held paused behind the unlock card.
        assertFalse(locked.playerView.player!!.playWhenReady)
        val card = TestSupport.views(shownDialog()!!.window!!.decorView).filterIsInstance<UnlockCard>().single()
        // The balance follows the remote total asynchronously, so the click waits for it.
        assertTrue(TestSupport.waitUntil { CoinManager.balance == 25 })

        TestSupport.withText(card, "Unlock Now").performClick()
        assertTrue(TestSupport.waitUntil { TestSupport.remote("users/$uid/coins/total") == 15L && episodes("d1")[2].unlock })
        assertEquals(null, shownDialog())
        val order = (TestSupport.remote("users/$uid/coins/transactions") as Map<*, *>).values.single() as Map<*, *>
        assertEquals("d1e3", order["episodeId"])
        // Type 2 is what the unlock writes, distinct from the 0 and 1 that the shop books.
        assertEquals(2L, order["type"])
        assertEquals(app.ui.view.ViewStyleUtils.title.value, order["deviceId"])

        // The card's auto-unlock (on by default) is saved on the drama: the next locked episode is unlocked on its own.
        assertTrue(TestSupport.waitUntil { runBlocking { FlickerDatabase.instance.dramaDao().findDrama("d1")!!.autoUnlock } })
        // Jumping to index 3, the locked episode 4, must take the second 10 coins without showing
        // a card.
        player.get().setCurrentItem(3, false)
        assertTrue(TestSupport.waitUntil { TestSupport.remote("users/$uid/coins/total") == 5L && episodes("d1")[3].unlock })
        assertEquals(null, shownDialog())

        // Recreated (same model), and opened afresh (its list read again from Room): it plays, with no card and no charge.
        player.recreate()
        val reopened = open("d1", 2)
        for (activity in listOf(player.get(), reopened.get())) {
            assertTrue(TestSupport.waitUntil { page(activity, 2)?.playerView?.player?.playWhenReady == true })
            assertTrue(ViewModelProvider(activity)[DramaDetailViewModel::class.java].episodeList.value!![2].unlock)
        }
        assertEquals(null, shownDialog())
        assertEquals(5L, TestSupport.remote("users/$uid/coins/total"))
    }

    @Test
    fun likeStarAndShareFromTheRail() {
        startApp()
        val activity = open("d1").get()
        val rail = page(activity, 0)!!.starLikeLayout
        // The rail's first three children are taken in order as like, star and share.
        val (like, star, share) = (0 until 3).map { rail.getChildAt(it) as TextView }
        like.performClick()
        star.performClick()
        assertTrue(TestSupport.waitUntil {
            // Like raises the count from 5 to 6, and star adds d1 to starredDramas; the star label
            // then reads 13.
            runBlocking { FlickerDatabase.instance.dramaDao().starredDramas().first() }.map { it.id } == listOf("d1") && episodes("d1")[0].let { it.like && it.likeCount == 6 }
        })
        // The remote count is written after the Room row: wait for it too.
        TestSupport.waitUntil { TestSupport.remote("app/v2/dramas/d1/videos/d1e1/likeCount") == 6L }
        // The result of the wait above is ignored; this assertion is what fails if the remote
        // count never arrives.
        assertEquals(6L, TestSupport.remote("app/v2/dramas/d1/videos/d1e1/likeCount"))
        assertEquals("6", like.text.toString())
        assertEquals("13", star.text.toString())

        share.performClick()
        // Share starts a chooser wrapping the ACTION_SEND intent, which is read back from
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("The Heir Returns", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun thePickerJumpsToAnEpisodeOnItsSecondPage() {
        // A drama of 60 free episodes in the stand-in's catalogue, so that the picker has two pages (1-50, 51-60).
        FirebaseDatabase.getInstance().getReference("app/v2/dramas/d9").setValue(mapOf(
            "id" to "d9", "name" to "Long Road", "episodesNow" to 60, "episodesTotal" to 60,
            "videos" to (1..60).associate { "d9e$it" to mapOf("id" to "d9e$it", "dramaId" to "d9", "serialNo" to it, "videoUrl" to "http://localhost:8080/videos/d9e$it.mp4") }
        ))
        // startApp can only find d9's episodes after they are copied from the entry written above.
        startApp("d9")
        val activity = open("d9").get()
        // The bottom bar (the overlay's last text with the drama's name) opens the picker.
        TestSupport.views(activity.videoLayout.videoMask).filterIsInstance<TextView>().last { it.text == "Long Road" }.performClick()
        val sheet = shownDialog()!!.window!!.decorView
        // The tabs fill in asynchronously; 60 episodes in pages of 50 give two tabs.
        assertTrue(TestSupport.waitUntil { TestSupport.views(sheet).any { it is TabLayout && it.tabCount == 2 } })
        val tabs = TestSupport.views(sheet).filterIsInstance<TabLayout>().single()
        assertEquals("51-60", tabs.getTabAt(1)!!.text)
        tabs.getTabAt(1)!!.select()
        // After the second tab is selected, episode 55 must be shown before it is clicked.
        assertTrue(TestSupport.waitUntil { TestSupport.views(sheet).any { it is EpisodeItemView && it.isShown && it.episode?.serialNo == 55 } })
        TestSupport.views(sheet).filterIsInstance<EpisodeItemView>().first { it.isShown && it.episode?.serialNo == 55 }.performClick()

        // Episode 55 is page index 54; picking it closes the sheet and loads that episode's URL.
        assertTrue(TestSupport.waitUntil { page(activity, 54) != null })
        assertEquals(54, activity.videoLayout.videoPager.currentItem)
        assertEquals("http://localhost:8080/videos/d9e55.mp4", uri(page(activity, 54)))
        assertEquals(null, shownDialog())
    }

    @Test
    fun unlockNowWithTooFewCoinsShowsTheTopUpCardWithTheCoinPacks() {
        startApp()
        open("d1", 2)
        val card = TestSupport.views(shownDialog()!!.window!!.decorView).filterIsInstance<UnlockCard>().single()
        // No coins were written for this user here, so the wait expects a zero balance and Unlock
        // Now cannot pay.
        assertTrue(TestSupport.waitUntil { CoinManager.balance == 0 })
        TestSupport.withText(card, "Unlock Now").performClick()
        // The top-up card is now the latest dialog on screen.
        val topUp = TestSupport.views(shownDialog()!!.window!!.decorView).filterIsInstance<TopUpCard>().single()
        assertTrue(TestSupport.waitUntil { TestSupport.shown(topUp).containsAll(listOf("100", "300", "500", "1000")) })
        // Opening the top-up card unlocks nothing.
        assertFalse(episodes("d1")[2].unlock)
    }
}

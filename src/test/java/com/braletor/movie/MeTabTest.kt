/*
 * Launches the main activity anew for each test and drives its My List and Me tabs. The tests
 * cover signing in through SignInActivity, whose result is handed back by hand, and signing out.
 * They also cover favourites and history built from DAO writes, starring on the drama card, the
 * support mail intent and unlocks restored from coin orders. The remaining tests check the menu
 * rows' screens, the upgrade offer for an existing account and a history row with zero duration.
 * The openTab and showAll helpers settle the layout before and after acting, and later waits poll
 * the screen texts.
 */
package com.braletor.movie

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import coins.CoinManager
import com.braletor.movie.TestSupport.launch
import com.braletor.movie.TestSupport.settle
import com.braletor.movie.TestSupport.shown
import com.braletor.movie.TestSupport.views
import com.braletor.movie.TestSupport.waitUntil
import com.braletor.movie.TestSupport.withText
import com.braletor.movie.room.FlickerDatabase
import com.firebase.ui.auth.SignInActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The My list and Me tabs of the main screen: sign in and out, favourites, history, the support mail. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    /**
     * JUnit constructs the class once per test, so each test gets its own freshly launched
     * activity.
     */
    private val activity: Activity = launch().get()
    private val root: View = activity.window.decorView

    private fun openTab(title: String) {
        // Settling before the click lays out the tab bar; settling after it lays out the page that
        // was opened.
        settle(root)
        withText(root, title).performClick()
        settle(root)
    }

    /** Log In on the Me tab, then the sign-in screen with a name and an email; its result goes back to the tab. */
    private fun signIn() {
        openTab("Me")
        withText(root, "Log In").performClick()
        // Log In starts sign-in for a result; its request intent is reused to build the sign-in
        // screen and to deliver the result.
        val request = shadowOf(activity).nextStartedActivityForResult
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, request.intent).setup().get()
        // The first two text fields are taken as name and email, in layout order.
        val (name, email) = views(signIn.window.decorView).filterIsInstance<EditText>()
        name.setText("Ann")
        email.setText("ann@example.com")
        views(signIn.window.decorView).filterIsInstance<Button>().single().performClick()
        // The sign-in screen's result code and data go back to the main activity with the original
        // request, as a real result would.
        shadowOf(activity).receiveResult(request.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        showAll()
    }

    /** Scrolls the shown lists to their ends, so the rows below the screen are laid out. */
    private fun showAll() {
        settle(root)
        // Scrolling each shown list to its last item brings rows below the screen into layout, so
        // the checks that follow can see their texts.
        views(root).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        settle(root)
    }

    @Test
    fun signingInShowsTheUserAndTheSignOutRow() {
        openTab("Me")
        // Before sign-in the tab shows the guest name and Log In, but no sign-out row.
        assertTrue(shown(root).containsAll(listOf("Guest", "Log In")))
        assertFalse("Sign Out" in shown(root))

        signIn()
        assertTrue(shown(root).containsAll(listOf("Ann", "Sign Out")))
        assertFalse("Log In" in shown(root))
        // The signed-in user is a full account, not an anonymous one.
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    @Test
    fun theSignOutRowSignsOut() {
        signIn()
        withText(root, "Sign Out").performClick()
        assertTrue(waitUntil { "Log In" in shown(root) })
        showAll()
        // Sign-out leaves no current user at all, and the tab goes back to the guest view.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue("Guest" in shown(root))
        assertFalse("Sign Out" in shown(root))
    }

    @Test
    fun aStarredDramaIsUnderFavouritesAndAPlayedEpisodeUnderHistory() {
        val db = FlickerDatabase.instance
        // Starred and played through the DAOs, as the player stores them.
        assertTrue(waitUntil { runBlocking { db.dramaDao().findDrama("d1") != null && db.episodeDao().getByDramaId("d2").isNotEmpty() } })
        runBlocking {
            db.dramaDao().updateDrama(db.dramaDao().findDrama("d1")!!.apply { star = true; starTs = 1 })
            // Progress is saved through the same DAO call the player uses; the history row below
            // shows it as 50% watched.
            db.episodeDao().updateProgress(db.episodeDao().getByDramaId("d2")[0], 44_000)
        }
        openTab("My List")
        assertTrue(waitUntil { "The Heir Returns" in shown(root) })
        assertFalse("No favourites yet" in shown(root))

        (withText(root, "History").parent as View).performClick()
        // The history row for d2's first episode appears only after the History tab is picked.
        assertTrue(waitUntil { "EP 1: Contract Bride" in shown(root) })
        assertTrue("Watched 50%" in shown(root))
        views(root).filterIsInstance<HistoryItemView>().single { it.isShown }.performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, play.component!!.className)
        assertEquals("d2", play.getStringExtra("dramaId"))
        // Index 0 is the first episode; the default of -1 makes a missing extra fail the check.
        assertEquals(0, play.getIntExtra("serialIndex", -1))
    }

    @Test
    fun starringOnTheDramaCardSavesTheStarAndAddsOneToTheCount() {
        val dramas = FlickerDatabase.instance.dramaDao()
        assertTrue(waitUntil { "The Heir Returns" in shown(root) })
        showAll()
        // After showAll, the last shown thumbnail is d3's, as asserted further down.
        val thumbnail = views(root).filterIsInstance<app.movie.ui.FeedThumbnailView>().last { it.isShown }
        thumbnail.performClick()
        // The card is the single DramaCardLayout in the latest dialog.
        val card = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<DramaCardLayout>().single()
        // The row read back from the database replaces the given one before the first tap.
        val given = card.drama
        // The wait lasts until the row read back from the database has replaced the given one and
        // a star count has arrived.
        assertTrue(waitUntil { card.drama !== given && card.starCount > 0 })
        val before = card.starCount
        // The star toggle is found by its position, so a change to the order of the card's
        // children breaks this test.
        val star = card.getChildAt(7)
        star.performClick()
        assertTrue(waitUntil { card.starCount == before + 1 && star.isSelected })
        // The star tap is also written to the stored row.
        assertTrue(runBlocking { dramas.findDrama(thumbnail.feed.id)!!.star })

        // Unstarred and starred again before the server's count comes back: the record the card saves is one up, not back at the start.
        star.performClick()
        star.performClick()
        // Two quick taps must end one up from the first count, with the star on, even before the
        // server's count returns.
        assertEquals(before.toInt() + 1, card.drama!!.starCount)
        assertTrue(card.drama!!.star)

        // The card set to another drama follows only that one: a change to the first drama's row, task by task, leaves it.
        assertEquals("d3", thumbnail.feed.id)
        card.setDrama(runBlocking { dramas.findDrama("d1")!! })
        // d1 is not starred, so the toggle must clear once the card follows d1.
        assertTrue(waitUntil { card.drama?.id == "d1" && !star.isSelected })
        // Changing d3's row would notify anything still following d3.
        runBlocking { dramas.updateDrama(dramas.findDrama("d3")!!.apply { starTs = 2 }) }
        val looper = shadowOf(Looper.getMainLooper())
        val held = mutableSetOf<String?>()
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            // Main-looper tasks run one at a time for two seconds, and the card's drama id is
            // recorded after each one. Any task that briefly switched the card back to d3 would
            // add "d3" to the set.
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            held += card.drama?.id
        }
        assertEquals(setOf("d1"), held)
    }

    @Test
    fun emailSupportSendsAMailToTheSupportAddress() {
        // A compose activity with a SENDTO mailto filter is registered, so the support intent
        // resolves and is started.
        val mail = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        openTab("Me")
        withText(root, "Email Support").performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto:", sent.dataString)
        // Exactly one recipient is expected, alongside the fixed subject line.
        assertArrayEquals(arrayOf("support@example.com"), sent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Support for Android Drama Love", sent.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun signingInRestoresTheUnlocksOfTheUsersCoinOrders() {
        val episodes = FlickerDatabase.instance.episodeDao()
        // Looks up d1's episode with serial number 3, or null before the sync has stored it.
        val third = { runBlocking { episodes.getByDramaId("d1") }.firstOrNull { it.serialNo == 3 } }
        // A uid must exist before sign-in and the episode must be synced, or the order below has
        // no owner and no target.
        assertTrue(waitUntil { FirebaseAuth.getInstance().uid != null && third() != null })
        // The order the player's unlock writes; then the local unlock is cleared (as on another device).
        runBlocking {
            CoinManager.consume(third()!!, this)
            // The local unlock is cleared after the order is recorded, so only the orders can
            // restore it.
            episodes.update(third()!!.apply { unlock = false })
        }
        signIn()
        // Signing in must set the unlock again from the user's coin orders.
        assertTrue(waitUntil { third()!!.unlock })
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun getCoinsOpensTheShopAndEachMenuRowItsScreen() {
        openTab("Me")
        val screens = listOf("Get Coins" to ShopActivity::class, "Transaction History" to TransactionHistoryActivity::class,
            "Episodes Auto Unlock" to AutoUnlockActivity::class, "Terms of Service" to PrivacyActivity::class, "About Us" to AboutActivity::class)
        for ((text, screen) in screens) {
            withText(root, text).performClick()
            // The row's text is the failure message, so a failing row names itself.
            assertEquals(text, screen.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun signingInToAnAccountThatExistsOffersTheUpgradeWithCoins() {
        // An account under the same email but another uid already exists, so the sign-in has to
        // offer the upgrade.
        FirebaseAuth.getInstance().accounts["ann@example.com"] = FirebaseUser("other", "Ann", false)
        signIn()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(activity.getString(com.drama.movie.love.R.string.upgrade_user_with_coins) in shown(dialog.window!!.decorView))
    }

    @Test
    fun aHistoryRowOfAnEpisodeWithoutDurationShowsNoneWatched() {
        val episodes = FlickerDatabase.instance.episodeDao()
        assertTrue(waitUntil { runBlocking { episodes.getByDramaId("d2").isNotEmpty() } })
        runBlocking {
            // The zero duration is saved before the progress, so the history row cannot derive a
            // percentage from it.
            val first = episodes.getByDramaId("d2")[0].apply { duration = 0 }
            episodes.saveEpisodes(listOf(first))
            episodes.updateProgress(first, 44_000)
        }
        openTab("My List")
        (withText(root, "History").parent as View).performClick()
        assertTrue(waitUntil { "EP 1: Contract Bride" in shown(root) })
        // With zero duration, the row shows 0% watched and a 00:00 time instead of failing.
        assertTrue(shown(root).containsAll(listOf("Watched 0%", "00:00")))
    }
}

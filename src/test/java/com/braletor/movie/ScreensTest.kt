/*
 * Robolectric tests that start the Me tab's secondary screens from plain Intents and check what
 * they show, start, consume or save. Each screen opens through open, which waits for the view tree
 * to stop changing before text is read with the TestSupport helpers. The terms test overrides
 * policy.pages. pages captures that property when the test instance is created, and restorePages
 * puts it back after each test. The history test seeds orders through writeOrders and switches the
 * shadow network off and on around opening the screen.
 */
package com.braletor.movie

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.movie.ui.AboutView
import app.movie.ui.MovieCardView
import coins.CoinManager
import coins.DramaRecord
import coins.EpisodeRecord
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.braletor.movie.TestSupport.settle
import com.braletor.movie.TestSupport.shown
import com.braletor.movie.TestSupport.views
import com.braletor.movie.TestSupport.waitUntil
import com.braletor.movie.TestSupport.withText
import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

/** The Me tab's screens, each started from its Intent: About (and its hidden debug screen), auto-unlock, terms. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Read when JUnit creates the instance, before any test body changes it; null means the
     * property was unset.
     */
    private val pages: String? = System.getProperty("policy.pages")

    @After
    fun restorePages() {
        // Clears the property instead of setting it when the original was null, because
        // System.setProperty rejects a null value.
        if (pages == null) System.clearProperty("policy.pages") else System.setProperty("policy.pages", pages)
    }

    /**
     * setup drives the activity to resumed, and settle then waits for asynchronous loads to finish
     * rendering.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get().also { settle(it.window.decorView) }

    @Test
    fun aboutShowsNameAndVersionAndOpensDebugAfterLogoThenArea() {
        val activity = open(AboutActivity::class.java)
        val about = views(activity.window.decorView).filterIsInstance<AboutView>().single()
        assertTrue(shown(about).containsAll(listOf("About Us", "Drama Love", "Version 1.0")))

        // An area tap before the logo tap must start nothing; only logo then area opens the debug
        // screen.
        about.clickArea.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        about.logoImage.performClick()
        about.clickArea.performClick()
        val debug = shadowOf(activity).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, debug.component!!.className)
    }

    @Test
    fun debugScreenConsumesThePurchasesTheStoreHoldsAndSaysSo() {
        // OWNED is static and survives between tests, so it is emptied here; the first open then
        // has nothing to consume and shows no toast.
        BillingClient.OWNED.clear()
        open(DebugActivity::class.java)
        assertNull(ShadowToast.getLatestToast())

        val store = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener { _, _ -> }.build()
        store.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
        // Makes the following launchBillingFlow complete a purchase, which leaves one unconsumed
        // item in OWNED for the second open to consume.
        BillingClient.acceptNextPurchase()
        store.launchBillingFlow(null, BillingFlowParams.newBuilder().build())
        open(DebugActivity::class.java)
        assertEquals("Completed", ShadowToast.getTextOfLatestToast())
        assertTrue(BillingClient.OWNED.isEmpty())
    }

    @Test
    fun autoUnlockListsTheSwitchedOnDramaAndItsToggleSwitchesItOff() {
        val dramas = FlickerDatabase.instance.dramaDao()
        // Stored as the unlock card stores a drama switched on there.
        runBlocking {
            dramas.saveDramas(arrayListOf(DramaRecord().apply { id = "A"; name = "Alpha" }, DramaRecord().apply { id = "B"; name = "Beta" }))
            // Only Alpha is switched on, with an unlock time of 1; Beta keeps its defaults and
            // must not be listed.
            dramas.updateDrama(dramas.findDrama("A")!!.apply { autoUnlock = true; unlockTs = 1 })
        }
        val root = open(AutoUnlockActivity::class.java).window.decorView
        assertTrue(waitUntil { "Alpha" in shown(root) })
        assertFalse("Beta" in shown(root))
        assertTrue("Episodes of these dramas unlock with coins as you reach them." in shown(root))

        val card = views(root).filterIsInstance<MovieCardView>().single()
        assertTrue(card.autoUnlockButton.isSelected)
        card.autoUnlockButton.performClick()
        // Switching off drops the row from the list and writes autoUnlock false to the stored
        // drama.
        assertTrue(waitUntil { "Alpha" !in shown(root) })
        assertFalse(runBlocking { dramas.findDrama("A")!!.autoUnlock })
    }

    /** A purchase of 100 coins, then an unlock of a stored episode for 30, written by the shop and the coin manager. */
    private fun writeOrders() {
        FirebaseAuth.getInstance().signInAnonymously()
        // The shop is only created, not resumed, and recordPurchaseCoins is called directly with a
        // purchase parsed from JSON for the 100-coin product.
        Robolectric.buildActivity(ShopActivity::class.java).create().get().recordPurchaseCoins(Purchase("""{"productId":"coins_100","purchaseToken":"token"}"""))
        val episode = EpisodeRecord().apply { id = "a3"; dramaId = "A"; dramaName = "Alpha"; serialNo = 3; coin = 30 }
        runBlocking {
            FlickerDatabase.instance.episodeDao().saveEpisodes(listOf(episode))
            // runBlocking does not return until any coroutine that consume starts in its scope has
            // finished.
            CoinManager.consume(episode, this)
        }
    }

    /**
     * Visible texts expected in this order; texts containing a slash are filtered out before
     * comparing, so none is listed here.
     */
    private val rows = listOf("Transaction History", "Alpha", "EP 3", "- 30 Coins", "Top Up", "Google Play", "+ 100 Coins")

    @Test
    fun transactionHistoryOpenedOfflineLoadsOnTryAgainOnline() {
        writeOrders()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Saved so it can be put back later; a null active network makes the screen see no
        // connection.
        val online = manager.activeNetworkInfo
        val network = shadowOf(manager)
        network.setActiveNetworkInfo(null)
        val root = open(TransactionHistoryActivity::class.java).window.decorView
        assertEquals(listOf("Transaction History", "No network connection", "Try Again"), shown(root))

        network.setActiveNetworkInfo(online)
        withText(root, "Try Again").performClick()
        assertTrue(waitUntil { "Alpha" in shown(root) })
        assertEquals(rows, shown(root).filter { '/' !in it })
    }

    @Test
    fun termsPageLoadsItsAddressFromTheSetting() {
        System.setProperty("policy.pages", "http://localhost:8000/legal")
        val root = open(PrivacyActivity::class.java).window.decorView
        val pager = views(root).filterIsInstance<ViewPager2>().single()
        // ViewPager2's first child is its internal RecyclerView, and the holder at currentItem
        // holds the page's WebView, whose last loaded URL is read.
        fun shownPage() = shadowOf((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView as WebView).lastLoadedUrl
        assertEquals("http://localhost:8000/legal/privacy.html", shownPage())

        (withText(root, "Terms of Service").parent as View).performClick()
        // runCatching covers the moment when the new page's holder is not yet bound and the !! in
        // shownPage throws.
        assertTrue(waitUntil { runCatching { shownPage() }.getOrNull() == "http://localhost:8000/legal/terms.html" })
    }
}

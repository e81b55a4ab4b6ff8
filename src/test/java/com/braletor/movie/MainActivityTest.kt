/*
 * Launches the main activity under Robolectric through TestSupport and checks the screen by the
 * texts of its shown views, in layout order. It covers the Home tab's banner and feed, the taps
 * that open the player or a drama card, a deferred deep link, and the cached catalogue on a start
 * without network. It also covers the mask that fades as the list scrolls, the tab bar, and the
 * retry row shown when offline. Loading is asynchronous, so each check after a launch or tap waits
 * with waitUntil. The tall screen qualifier keeps every feed row laid out.
 */
package com.braletor.movie

import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.applinks.AppLinkData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The launcher: the stand-in's catalogue on the Home tab (synced, then cached), its taps, the tab bar and the retry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class MainActivityTest {
    /**
     * Titles in catalogue order d1, d2, d3; the tap test picks a title by the digit at the end of
     * an id.
     */
    private val dramas = listOf("The Heir Returns", "Contract Bride", "Summer Second Chance")

    @Test
    fun homeTabShowsTheCatalogueAsBannerAndFeed() {
        val root = TestSupport.launch().get().window.decorView
        assertTrue(TestSupport.waitUntil { TestSupport.shown(root).containsAll(dramas) })
        val shown = TestSupport.shown(root)
        // home/banner is [d1, d2]: the carousel shows d1's title; home/feed is [d1, d2, d3], one thumbnail each
        assertEquals(listOf("The Heir Returns", "The Heir Returns"), shown.subList(0, 2))
        // After the banner come the section header, the three titles and the three tab labels.
        assertEquals(listOf("Recommended") + dramas + listOf("Home", "My List", "Me"), shown.subList(2, shown.size))
        // the carousel turns to the next banner after 3.2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        // After 3200 ms of idling, the carousel shows the second banner, d2.
        assertTrue(TestSupport.waitUntil { TestSupport.shown(root).subList(0, 3) == listOf("Contract Bride", "Contract Bride", "Recommended") })
    }

    @Test
    fun aBannerOpensThePlayerAndAFeedThumbnailTheDramaCardWhosePlayDoes() {
        val activity = TestSupport.launch().get()
        val root = activity.window.decorView
        assertTrue(TestSupport.waitUntil { TestSupport.shown(root).containsAll(dramas) })
        // Rows in screen order: the banner first, then the three feed thumbnails, which pair with
        // d1, d1, d2 and d3.
        val rows = TestSupport.views(root).filter { it.isShown && it.javaClass.simpleName in listOf("BannerView", "FeedThumbnailView") }
        for ((row, id) in rows.zip(listOf("d1", "d1", "d2", "d3"))) {
            row.performClick()
            // A thumbnail opens the card dialog, and only its Play button starts the player; the
            // banner starts it directly.
            if (row.javaClass.simpleName == "FeedThumbnailView") {
                val card = ShadowDialog.getLatestDialog().window!!.decorView
                // The index comes from the id: for "d2", '2' minus '1' is 1, which picks "Contract
                // Bride".
                assertTrue(TestSupport.waitUntil { dramas[id.last() - '1'] in TestSupport.shown(card) })
                TestSupport.withText(card, "Play").performClick()
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
            }
            // nextStartedActivity removes the start it returns, so each iteration checks only its
            // own tap.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals("com.braletor.movie.VideoActivity", started.component!!.className)
            assertEquals(id, started.getStringExtra("dramaId"))
        }
    }

    @Test
    fun aDeferredDeepLinkShowsItsDramasCardOnceTheCatalogueHasIt() {
        val activity = TestSupport.launch().get() as MainActivity
        assertTrue(TestSupport.waitUntil { TestSupport.shown(activity.window.decorView).containsAll(dramas) })
        // The link's path ends in /drama/d2, so the card must show d2's title once the catalogue
        // has that drama.
        app.movie.ui.MainResultHandler(activity).onDeferredAppLinkDataFetched(AppLinkData(Uri.parse("https://link.example/drama/d2")))
        val card = ShadowDialog.getLatestDialog()
        assertTrue(TestSupport.waitUntil { "Contract Bride" in TestSupport.shown(card.window!!.decorView) })
    }

    @Test
    fun theNextStartShowsTheSyncedCatalogueWithoutNetwork() {
        val first = TestSupport.launch()
        assertTrue(TestSupport.waitUntil { TestSupport.shown(first.get().window.decorView).containsAll(dramas) })
        // The first activity is torn down fully before the second launch, so the next start cannot
        // reuse its views.
        first.pause().stop().destroy()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Without an active network, the second start can only show the catalogue synced by the
        // first.
        shadowOf(manager).setActiveNetworkInfo(null)
        val root = TestSupport.launch().get().window.decorView
        assertTrue(TestSupport.waitUntil { TestSupport.shown(root).containsAll(dramas) })
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun scrollingTheHomeListFadesInTheTopMask() {
        val root = TestSupport.launch().get().window.decorView
        assertTrue(TestSupport.waitUntil { TestSupport.shown(root).contains("Recommended") })
        // The list inside BannerLayout; the mask is the second child of the same parent.
        val list = TestSupport.views(root).first { it is RecyclerView && it.parent.javaClass.simpleName == "BannerLayout" } as RecyclerView
        val mask = (list.parent as ViewGroup).getChildAt(1)
        val dp = root.resources.displayMetrics.density
        // The scroll amount is converted from dp to px by the display density and truncated. After
        // 55 dp the mask is about 0.375 opaque.
        list.scrollBy(0, (55 * dp).toInt())
        assertEquals(0.375f, mask.alpha, 0.01f)
        list.scrollBy(0, (100 * dp).toInt())
        // After 155 dp in all, the alpha is exactly 0.75, with zero tolerance.
        assertEquals(0.75f, mask.alpha, 0f)
    }

    @Test
    fun tabBarSwitchesBetweenHomeMyListAndMe() {
        val root = TestSupport.launch().get().window.decorView
        val pages = listOf("BannerLayout", "MyListLayout", "RecyclerListLayout")
        // single throws unless exactly one of the three page classes is shown, so the lambda also
        // checks that only one page is visible at a time.
        val page = { TestSupport.views(root).single { it.isShown && it.javaClass.simpleName in pages } }
        val home = page()
        for ((tab, name) in listOf("My List" to "MyListLayout", "Me" to "RecyclerListLayout", "Home" to "BannerLayout")) {
            TestSupport.withText(root, tab).performClick()
            assertEquals(name, page().javaClass.simpleName)
            // The tab just picked must also be the selected one in the bar.
            assertTrue(TestSupport.withText(root, tab).isSelected)
        }
        // a page is built on its tab's first pick and kept
        assertSame(home, page())
    }

    @Test
    fun withNoNetworkTheLoadingRowOffersTryAgainWhichLoadsTheCatalogue() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // The current network is kept so it can be restored before the retry.
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        val root = TestSupport.launch().get().window.decorView
        // The exact list means nothing but the error text, its button and the tab bar is shown.
        assertTrue(TestSupport.waitUntil { TestSupport.shown(root) == listOf("No network connection", "Try Again", "Home", "My List", "Me") })

        // The network returns before the tap, so the retry can load the catalogue.
        shadowOf(manager).setActiveNetworkInfo(network)
        TestSupport.withText(root, "Try Again").performClick()
        assertTrue(TestSupport.waitUntil { TestSupport.shown(root).containsAll(dramas) })
        // Once the catalogue loads, the error view must be hidden and not merely covered.
        assertFalse(TestSupport.views(root).any { it.isShown && it.javaClass.simpleName == "LoadingErrorView" })
    }
}

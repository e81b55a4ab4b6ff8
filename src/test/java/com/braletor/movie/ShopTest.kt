/*
 * Robolectric tests for the coin shop, run against a local VerifyServer with store prices set
 * through system properties. start sets those properties, empties the static OWNED purchases and
 * signs in to get the uid whose remote coins node the tests read. stop shuts the server and
 * restores the properties, so nothing leaks between tests. Each test opens the shop, clicks a pack
 * found by its price text, and checks the credited coins, the server's tokens and what stays
 * owned.
 */
package com.braletor.movie

import android.view.View
import app.movie.ui.CoinItemView
import app.movie.ui.CoinSkuView
import com.android.billingclient.api.BillingClient
import com.google.firebase.auth.FirebaseAuth
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import vipserver.VerifyServer

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val server = VerifyServer(0)
    private lateinit var uid: String
    /**
     * Captured before start changes them; stop clears any key that was unset.
     */
    private val settings = listOf("vip.url", "stub.billing.prices").associateWith { System.getProperty(it) }

    @Before
    fun start() {
        // Each price is distinct, because pack looks packs up by their price text.
        System.setProperty("stub.billing.prices", "coins_first_100=\$0.99,coins_100=\$1.99,coins_300=\$4.99,coins_500=\$7.99,coins_1000=\$14.99")
        System.setProperty("vip.url", server.url())
        BillingClient.OWNED.clear()
        FirebaseAuth.getInstance().signInAnonymously()
        uid = FirebaseAuth.getInstance().uid!!
    }

    @After
    fun stop() {
        server.stop()
        settings.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        BillingClient.OWNED.clear()
    }

    private fun openShop() = Robolectric.buildActivity(ShopActivity::class.java).setup().get().also { shop ->
        TestSupport.waitUntil { TestSupport.shown(shop.window.decorView).contains("\$1.99") }
    }

    /**
     * Regular packs and the first-refill offer are different view types with different price
     * fields; first throws if no pack shows the price.
     */
    private fun pack(shop: ShopActivity, price: String): View = TestSupport.views(shop.window.decorView)
        .first { (it is CoinItemView && it.priceView.text == price) || (it is CoinSkuView && it.tvPrice.text == price) }

    private fun coins() = TestSupport.remote("users/$uid/coins") as Map<*, *>?

    @Test
    fun listsThePacksWithTheStorePrices() {
        val shown = TestSupport.shown(openShop().window.decorView)
        listOf("\$0.99", "\$1.99", "\$4.99", "\$7.99", "\$14.99").forEach { assertTrue(it, it in shown) }
        assertTrue("+30 Bonus" in shown)
    }

    @Test
    fun onlyAPaidPurchaseIsVerifiedConsumedAndCreditedOnce() {
        val shop = openShop()
        pack(shop, "\$4.99").performClick()
        ShadowLooper.idleMainLooper()
        assertNull(coins())
        // Without acceptNextPurchase the click completes no purchase, so nothing is credited and
        // the shop stays open.
        assertFalse(shop.isFinishing)

        BillingClient.acceptNextPurchase()
        pack(shop, "\$4.99").performClick()
        assertTrue(TestSupport.waitUntil { shop.isFinishing })
        val coins = coins()!!
        assertEquals(330L, coins["total"])
        val orders = (coins["transactions"] as Map<*, *>).values.map { it as Map<*, *> }
        // 330 = 300 from the pack plus a 30 bonus, booked as two orders: type 0 for the 300 and
        // type 1 for the 30.
        assertEquals(setOf(300L to 0L, 30L to 1L), orders.map { it["coin"] to it["type"] }.toSet())
        assertEquals(1, server.tokens.size)
        assertTrue(BillingClient.OWNED.isEmpty())
    }

    @Test
    fun theFirstRefillPackIsBookedWithoutConsumingAndItsOfferEnds() {
        val shop = openShop()
        BillingClient.acceptNextPurchase()
        pack(shop, "\$0.99").performClick()
        assertTrue(TestSupport.waitUntil { shop.isFinishing })
        assertEquals(200L, coins()!!["total"])
        assertEquals(1, BillingClient.OWNED.size)
        // The offer is kept owned instead of being consumed. The flag reads true when unset and
        // now reads false, so a reopened shop shows no CoinSkuView.
        assertFalse(MMKV.defaultMMKV().getBoolean("first_refill", true))
        assertTrue(TestSupport.views(openShop().window.decorView).none { it is CoinSkuView })
    }
}

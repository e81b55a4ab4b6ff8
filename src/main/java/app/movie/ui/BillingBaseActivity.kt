/*
 * Base activity for a coin shop built on Google Play Billing. It lazily creates one BillingClient
 * that reports to a PurchaseListener, connects it on demand, starts purchase flows for coin packs
 * and handles the purchases that come back. A purchase can first go through server verification
 * over the Retrofit PaymentApi, limited by a retry count, or go straight to processPurchase.
 * processPurchase books a first-refill pack into the user's Firebase coin ledger and hands every
 * other purchase to consumeAsync. Subclasses supply the ShopViewModel, whose sku list and sku page
 * these methods read and write.
 */
package app.movie.ui

import androidx.appcompat.app.AppCompatActivity
import analytics.ApiStatInterceptor
import analytics.CommonParamsInterceptor
import com.google.firebase.database.FirebaseDatabase
import app.movie.net.PaymentApi
import app.movie.net.PurchaseListener
import app.ui.dialog.SubscriptionDialog
import app.ui.view.deviceId
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.braletor.movie.ShopActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

abstract class BillingBaseActivity : AppCompatActivity() {

    /**
     * The base URL comes from the system property "vip.url", with a fallback. A timeout of zero
     * means OkHttp waits without limit for connect, read and write. The two application
     * interceptors run in the order they are added, before the Stetho network interceptor.
     */
    val api = Retrofit.Builder()
        .baseUrl(System.getProperty("vip.url", "https://vip.example"))
        .client(OkHttpClient.Builder().apply {
            connectTimeout(0L, TimeUnit.MILLISECONDS)
            readTimeout(0L, TimeUnit.MILLISECONDS)
            writeTimeout(0L, TimeUnit.MILLISECONDS)
            addInterceptor(ApiStatInterceptor())
            addInterceptor(CommonParamsInterceptor())
            addNetworkInterceptor(StethoInterceptor())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PaymentApi::class.java)

    /**
     * Registered as the billing client's purchases-updated listener, so purchase results reach it
     * rather than launchPurchase.
     */
    private val purchaseListener: PurchaseListener = PurchaseListener(this)

    /**
     * Deferred so the client is built on first access; every later access returns the same
     * instance.
     */
    private val billingClientLazy = lazy {
        BillingClient.newBuilder(this)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()
    }

    val billingClient get() = billingClientLazy.value

    abstract val viewModel: ShopViewModel

    /**
     * A ready client runs the product query at once. Otherwise both actions go to the setup
     * listener, and the outcome of setup decides which one runs.
     */
    fun ensureConnected() {
        val client = billingClient
        val onReady = QueryProductsAction(this)
        val onFailed = NoOpBillingAction(this)
        if (client.isReady) {
            onReady.invoke()
        } else {
            client.startConnection(BillingSetupListener(this, onReady, onFailed))
        }
    }

    /**
     * Only the first entry of the sku list can take the first-refill path, and only while its
     * first flag is true. That path credits coins through Firebase, clears "first_refill" in MMKV
     * and dismisses the subscription dialog without consuming. Every other purchase is consumed
     * asynchronously, and the callback receives the purchase.
     */
    fun processPurchase(purchase: Purchase?) {
        if (purchase == null) return
        val firstSkuItem = viewModel.skus.getOrNull(0)
        if (purchase.getFirstProductId() == firstSkuItem?.sku && firstSkuItem?.first == true) {
            recordPurchaseCoins(purchase)
            MMKV.defaultMMKV().putBoolean("first_refill", false)
            subscription?.dismiss()
        } else {
            val consumeParams = ConsumeParams.Builder().setPurchaseToken(
                purchase.purchaseToken
            ).build()
            billingClient.consumeAsync(consumeParams, PurchaseConsumeCallback(this, purchase))
        }
    }

    /**
     * Returns early when no sku matches the product id, which also skips finish(). Nothing is
     * written when no user is signed in. updateChildren sends the total and the transaction
     * entries as one multi-path update, and ServerValue.increment adds to the stored total on the
     * server. For example, coin 100 with bonus 20 adds 120 to total and writes two transactions of
     * 100 and 20.
     */
    fun recordPurchaseCoins(purchase: Purchase) {
        val productId = purchase.getFirstProductId() ?: ""
        val sku = viewModel.skus.find { it.sku == productId } ?: return
        val productId2 = purchase.getFirstProductId()
        val token = purchase.purchaseToken
        val bonus = sku.bonus
        val coin = sku.coin
        if (bonus == 0) {
            FirebaseAuth.getInstance().currentUser?.uid?.let { uid ->
                val reference = FirebaseDatabase.getInstance().getReference("users/$uid/coins")
                reference.child("transactions").push().key?.let { key ->
                    reference.updateChildren(
                        mapOf(
                            "total" to ServerValue.increment(coin.toLong()),
                            "transactions/$key" to CoinOrder.Factory.create(key, coin, productId2, token)
                        )
                    )
                }
            }
        } else {
            // The bonus coins are booked as a separate transaction next to the purchased ones
            FirebaseAuth.getInstance().currentUser?.uid?.let { uid ->
                val reference2 = FirebaseDatabase.getInstance().getReference("users/$uid/coins")
                // push().key only generates a unique child key on the client. Two keys are needed
                // here because the purchase and the bonus are stored as separate entries.
                reference2.child("transactions").push().key?.let { key1 ->
                    reference2.child("transactions").push().key?.let { key2 ->
                        reference2.updateChildren(
                            mapOf(
                                "total" to ServerValue.increment((coin + bonus).toLong()),
                                "transactions/$key1" to CoinOrder.Factory.create(
                                    key1,
                                    coin,
                                    productId2,
                                    token
                                ),
                                "transactions/$key2" to CoinOrder(
                                    key2, 1, bonus, productId2, token,
                                    null, FirebaseAuth.getInstance().uid, app.ui.view.deviceId.value, System.currentTimeMillis()
                                )
                            )
                        )
                    }
                }
            }
        }
        // This only runs after coins were credited or skipped for a missing user, never after the
        // early return.
        if (this is ShopActivity) finish()
    }

    /**
     * Store results match the coin entries by position. The price is the one-time offer's
     * formatted price, then the legacy SkuDetails price, then "--". A null result sets price to
     * null. The edited copy is written back to skuPage.
     */
    fun applyProductDetails(skuDetails: List<ProductCompact?>) {
        val skuPage = viewModel.skuPage.value?.copy()
        val list = skuPage?.coins ?: emptyList()
        skuDetails.forEachIndexed { index, productCompact ->
            list[index].apply {
                price = if (productCompact != null) {
                    productCompact.product?.oneTimePurchaseOfferDetails?.formattedPrice
                        ?: productCompact.sku?.price ?: "--"
                } else null
                product = productCompact
            }
        }
        viewModel.skuPage.value = skuPage
    }

    /** Buys a pack: the store's purchase flow for its product; the result comes to the purchase listener. */
    fun launchPurchase(sku: CoinSku) {
        val params = BillingFlowParams.newBuilder()
        val details = sku.product?.product
        // Newer ProductDetails take priority. Without them the legacy SkuDetails are used, and
        // with neither the method returns without launching.
        if (details != null) {
            params.setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
        } else {
            params.setSkuDetails(sku.product?.sku ?: return)
        }
        billingClient.launchBillingFlow(this, params.build())
    }

    /**
     * A negative retry count or a missing product id falls back to local processing. Each 1001
     * reply retries with the count lowered by one, so retryCount 2 allows three server calls
     * before the count reaches -1 and processPurchase runs. Any exception in the coroutine also
     * ends in processPurchase.
     */
    fun verifyPurchaseFromServer(
        billingClient: BillingClient,
        paymentApi: PaymentApi,
        purchase: Purchase,
        callback: BillingCallback?,
        retryCount: Int
    ) {
        val productId = purchase.getFirstProductId()
        val purchaseToken = purchase.purchaseToken

        if (retryCount < 0 || productId == null) {
            processPurchase(purchase)
            return
        }

        // getString can return null, so the empty-string fallback keeps the request argument
        // non-null.
        val appsFlyerId = MMKV.defaultMMKV().getString("appsflyer_id", "") ?: ""

        MainScope().launch(
            CoroutineExceptionHandler { _, _ ->
                processPurchase(purchase)
            }
        ) {
            val uid = FirebaseAuth.getInstance().uid ?: ""
            val resp = paymentApi.verifyGooglePurchase(productId, purchaseToken, "INITIAL_VERIFY", appsFlyerId, uid)
            when (resp.code) {
                0 -> callback?.onSuccess()
                // 1001: try again with one attempt less
                1001 -> verifyPurchaseFromServer(billingClient, paymentApi, purchase, callback, retryCount - 1)
                1002 -> callback?.onFailure(resp.code.toString())
                else -> processPurchase(purchase)
            }
        }
    }

    /**
     * Reading billingClient here creates the client if it was never used. The connection is ended
     * only when it is ready.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingClient.run {
            if (this.isReady) endConnection()
        }
        subscription?.dismiss()
    }

    interface BillingCallback {
        fun onSuccess()
        fun onFailure(errorMessage: String)
    }

    companion object {
        const val STATE = 0

        /**
         * Delegates to isOk, so it is true only for BillingResponseCode.OK.
         */
        @JvmStatic
        fun addMoneyEnable(result: BillingResult) = result.isOk()

        @JvmStatic
        fun BillingResult.isOk(): Boolean = responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Exposed as a plain field for Java callers. It is dismissed after a first refill and in
     * onDestroy.
     */
    @JvmField
    var subscription: SubscriptionDialog? = null
}

package app.movie.net

import app.movie.ui.BillingBaseActivity
import app.movie.ui.PurchaseCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/** The store's answer to a purchase flow: each purchase it reports is verified with the server, then booked. */
class PurchaseListener(private val activity: BillingBaseActivity) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A null list does nothing. The result code is not read here, so every reported purchase
        // goes to verification.
        purchases?.forEach {
            // 3 is the retry budget: the server is asked at most four times (3, 2, 1, 0) before
            // the purchase is booked locally.
            activity.verifyPurchaseFromServer(activity.billingClient, activity.api, it, PurchaseCallback(activity, it), 3)
        }
    }
}

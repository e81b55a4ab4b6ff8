/*
 * Billing callback bound to one purchase. On success it passes the purchase to the activity for
 * processing, and on failure it notifies the activity's subscription handler, ignoring the
 * message.
 */
package app.movie.ui;

import com.android.billingclient.api.Purchase;

import billing.SubscriptionHandler;

public final class PurchaseCallback implements BillingBaseActivity.BillingCallback {
    
    public final BillingBaseActivity presenter;
    public final Purchase purchase;
    
    public PurchaseCallback(BillingBaseActivity presenter, Purchase purchase) {
        this.presenter = presenter;
        this.purchase = purchase;
    }
    
    @Override
    public void onSuccess() {
        presenter.processPurchase(purchase);
    }
    
    @Override
    public void onFailure(String message) {
        // The subscription handler is optional, and when it is null a failure is dropped without
        // notice.
        SubscriptionHandler handler = presenter.subscription;
        if (handler != null) {
            handler.onPurchaseFailed();
        }
    }
}

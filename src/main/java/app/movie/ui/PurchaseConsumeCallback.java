/*
 * Finishes a bought coin pack once its consume result arrives. The owner is cast to
 * BillingBaseActivity and the payload to the Purchase. addMoneyEnable decides whether the activity
 * records the purchase's coins or shows the something_wrong toast. In both cases the activity's
 * subscription is released afterwards.
 */
package app.movie.ui;

import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.drama.movie.love.R;

import app.billing.ConsumeListener;

/** A bought pack's consume result (MultiCallback kind 13): credits the coins or shows an error. */
public final class PurchaseConsumeCallback implements ConsumeListener {
    public final Object owner, payload;

    public PurchaseConsumeCallback(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onConsumed(BillingResult billingResult, String iapError) {
        BillingBaseActivity activity = (BillingBaseActivity) owner;
        Purchase purchase = (Purchase) payload;
        int state = BillingBaseActivity.STATE;
        // Coins are recorded only when addMoneyEnable accepts the result, so a rejected consume
        // credits nothing.
        if (BillingBaseActivity.addMoneyEnable(billingResult))
            activity.recordPurchaseCoins(purchase);
        else
            Toast.makeText(activity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        // The release runs on success and on failure alike, but only when a subscription is set.
        if (activity.subscription != null) activity.subscription.release();
    }
}

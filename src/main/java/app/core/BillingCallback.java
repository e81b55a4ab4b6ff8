/*
 * Consumes every purchase the store reports for the debug screen: for each one it builds consume
 * parameters from the purchase token and starts an asynchronous consume whose result goes to a
 * DebugConsumeCallback tied to owner.
 */
package app.core;

import app.movie.ui.DebugConsumeCallback;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import java.util.List;

/** The debug screen's purchases listener: consumes each purchase the store holds. */
public final class BillingCallback implements PurchasesResponseListener {
    public final Object owner;
    public final j4.a_2 client;

    public BillingCallback(Object owner, j4.a_2 client) {
        this.owner = owner;
        this.client = client;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // An empty list starts no consume; each purchase gets its own request.
        for (Purchase purchase : purchases) {
            ConsumeParams params = new ConsumeParams.Builder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ((BillingClient) client).consumeAsync(params, new DebugConsumeCallback(owner));
        }
    }
}

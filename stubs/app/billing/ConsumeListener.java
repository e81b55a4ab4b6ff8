// Stand-in: the code's other name for ConsumeResponseListener (onConsumed = onConsumeResponse).
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public interface ConsumeListener extends ConsumeResponseListener {
    void onConsumed(BillingResult result, String purchaseToken);

    @Override
    default void onConsumeResponse(BillingResult result, String purchaseToken) {
        onConsumed(result, purchaseToken);
    }
}

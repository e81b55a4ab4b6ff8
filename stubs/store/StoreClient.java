// Stand-in: ConsumeListener is the code's other name for ConsumeResponseListener (onPurchaseResult = onConsumeResponse).
package store;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.c_2;

public interface StoreClient {
    interface ConsumeListener extends ConsumeResponseListener {
        void onPurchaseResult(c_2 result, String purchaseToken);

        @Override
        default void onConsumeResponse(BillingResult result, String purchaseToken) {
            // Abstract in the library; here it forwards to onPurchaseResult.
            onPurchaseResult((c_2) result, purchaseToken);
        }
    }
}

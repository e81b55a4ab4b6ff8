// Stand-in: the code's other name for ProductDetailsResponseListener (onPurchasesUpdated = onProductDetailsResponse).
package shop;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.c_2;
import java.util.ArrayList;
import java.util.List;

public interface DetailsListener extends ProductDetailsResponseListener {
    void onPurchasesUpdated(c_2 result, ArrayList details);

    @Override
    default void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        // Abstract in the library; this stub forwards a copy of the list.
        onPurchasesUpdated((c_2) result, new ArrayList<>(details));
    }
}

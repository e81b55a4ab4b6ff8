// Stand-in: the code's other name for BillingClient. c() = isFeatureSupported(PRODUCT_DETAILS), f() = the product-details
// query, g() = the query of the purchases owned, h() = the SKU-details query.
package j4;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

public abstract class a_2 {
    public BillingResult c() {
        return ((BillingClient) this).isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
    }

    public void f(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        ((BillingClient) this).queryProductDetailsAsync(params, listener);
    }

    public void g(PurchasesResponseListener listener) {
        ((BillingClient) this).queryPurchasesAsync(listener);
    }

    public void h(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        ((BillingClient) this).querySkuDetailsAsync(params, listener);
    }
}

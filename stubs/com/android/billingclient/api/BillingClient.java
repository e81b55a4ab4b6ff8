// Stand-in for Google Play's billing client (no store here): a store where nothing has been paid. Product details come
// from the ids asked for, priced by the system property stub.billing.prices ("id=price,id=price"; an id without a
// price is unknown to the store). A purchase flow ends cancelled unless a test has called acceptNextPurchase(); a
// paid purchase stays owned until it is consumed. Listeners are called on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient extends j4.a_2 {
    /** Purchases paid and not yet consumed, by token. */
    public static final Map<String, Purchase> OWNED = new ConcurrentHashMap<>();
    private static boolean acceptNext;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** A test's own call: the next purchase flow is paid. */
    public static void acceptNextPurchase() {
        acceptNext = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup always succeeds at once here, where the billing library binds to the Play service and
     * can fail or disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * The feature is ignored here, so all features count as supported while connected; the billing
     * library can answer FEATURE_NOT_SUPPORTED.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    static String price(String productId) {
        for (String entry : System.getProperty("stub.billing.prices", "").split(",")) {
            String[] pair = entry.split("=", 2);
            if (pair.length == 2 && pair[0].trim().equals(productId)) return pair[1].trim();
        }
        return null;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.a) {
            String price = price(product.a);
            if (price != null) details.add(new d_2(product.a, price));
        }
        main.post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener skuListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            String price = price(sku);
            if (price != null) details.add(new SkuDetails(sku, price));
        }
        main.post(() -> skuListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>(OWNED.values());
        main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /**
     * No purchase screen opens and the activity is unused here, unlike the billing library, which
     * shows Google Play's purchase UI.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        boolean paid = acceptNext;
        acceptNext = false;
        if (!paid) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }
        Purchase purchase;
        try {
            purchase = new Purchase(new JSONObject().put("productId", params.productId)
                    .put("purchaseToken", UUID.randomUUID().toString()).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        OWNED.put(purchase.getPurchaseToken(), purchase);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        int code = OWNED.remove(params.getPurchaseToken()) != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> consumeListener.onConsumeResponse(result(code), params.getPurchaseToken()));
    }

    static BillingResult result(int code) {
        return new c_2(code);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A no-op here; the billing library turns on pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new a_2(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1, OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8;
    }

    public static final class FeatureType {
        public static final String PRODUCT_DETAILS = "productDetails";
    }
}

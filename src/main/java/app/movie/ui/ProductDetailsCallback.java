/*
 * Turns a billing query's result into a list of shop entries. It walks the activity's known coin
 * packs in order and looks up each pack id among the returned items. It builds one ProductCompact
 * per pack and posts the list to the UI thread as a kind 22 ProductDetailsUpdate, which hands it
 * to applyProductDetails.
 */
package app.movie.ui;


import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import shop.DetailsListener;

/** The product-details result of a billing query (QueryProductsAction): hands the details to the shop. */
public final class ProductDetailsCallback implements DetailsListener {
    public final Object target;

    public ProductDetailsCallback(Object target) {
        this.target = target;
    }

    public void onPurchasesUpdated(com.android.billingclient.api.c_2 billingResult, ArrayList purchases) {
        BillingBaseActivity activity = (BillingBaseActivity) target;
        // When isOk rejects the result, nothing is posted and the shop keeps whatever it showed
        // before.
        if (BillingBaseActivity.isOk(billingResult)) {
            Iterable products = activity.getViewModel().getSkus();
            // collectionSizeOrDefault sizes the list to the packs' count when they form a
            // collection, and to 10 otherwise.
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (CoinSku product : (Iterable<CoinSku>) products) {
                ids.add(product.sku);
            }
            // Each known product id gets its details, or null when none were returned.
            ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            for (String id : (ArrayList<String>) ids) {
                Iterator iterator = purchases.iterator();
                Object match;
                // This is a linear search that stops at the first item whose c equals the id; if
                // none matches, match ends as null. For example, with packs A and B and only B
                // returned, A gets a null entry and B gets its item.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!Intrinsics.areEqual(((com.android.billingclient.api.d_2) match).c, id));
                com.android.billingclient.api.d_2 details = (com.android.billingclient.api.d_2) match;
                entries.add(new ProductCompact(null, details, 1));
            }
            // The entries keep the packs' order, whatever order the billing result used.
            activity.runOnUiThread(new ProductDetailsUpdate(activity, 22, entries));
        }
    }
}

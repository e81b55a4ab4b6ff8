/*
 * Extracts the first product id from a Purchase's JSON, or null when there is none.
 */
package app.movie.ui;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseUtilsKt {

    public static final String getFirstProductId(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        ArrayList products = new ArrayList();
        JSONObject json = purchase.c;
        // The productIds array takes precedence; the single productId key is read only when the
        // array key is absent.
        if (json.has("productIds")) {
            JSONArray productIds = json.optJSONArray("productIds");
            if (productIds != null) {
                int length = productIds.length();
                for (int i = 0; i < length; i++) {
                    products.add(productIds.optString(i));
                }
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        // getOrNull yields null for an empty list, for example when neither key exists.
        return (String) CollectionsKt.getOrNull(products, 0);
    }
}

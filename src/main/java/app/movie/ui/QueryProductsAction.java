package app.movie.ui;

import app.callback.ChangeWithReasonEvent;
import app.callback.TaggedCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.internal.play_billing.w3_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Requests product details for the view model's SKUs as in-app items. It uses the product-details
 * API when the client supports it and the older SKU query otherwise.
 */
public final class QueryProductsAction extends Lambda implements Function0 {
    public final BillingBaseActivity controller;

    public QueryProductsAction(BillingBaseActivity billingBaseActivity) {
        super(0);
        this.controller = billingBaseActivity;
    }

    @Override
    public final Object invoke() {
        BillingBaseActivity activity = this.controller;
        j4.a_2 getBillingClient = activity.getBillingClient();
        Intrinsics.checkNotNullParameter(getBillingClient, "<this>");
        BillingResult billingResult = getBillingClient.c();
        Intrinsics.checkNotNullExpressionValue(billingResult, "isFeatureSupported(Billi…tureType.PRODUCT_DETAILS)");
        if (BillingBaseActivity.isOk(billingResult)) {
            Iterable<CoinSku> d = activity.getViewModel().getProducts();
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(d, 10));
            Iterator it = d.iterator();
            while (it.hasNext()) {
                CoinSku coinSku = (CoinSku) it.next();
                QueryProductDetailsParams.Product.Builder block = new QueryProductDetailsParams.Product.Builder();
                block.a = coinSku.sku;
                block.b = "inapp";
                // Every SKU needs an id; a null one throws and aborts the whole query.
                if (block.a != null) {
                    arrayList.add(new QueryProductDetailsParams.Product(block));
                } else {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
            }
            List products = CollectionsKt.toList((List) arrayList);
            QueryProductDetailsParams.Builder block2 = new QueryProductDetailsParams.Builder();
            // The builder rules: the list must not be empty, and apart from play_pass_subs every
            // product must share one type. Since all are "inapp", this throws only when there are
            // no SKUs.
            if (!products.isEmpty()) {
                HashSet hashSet = new HashSet();
                Iterator it2 = products.iterator();
                while (it2.hasNext()) {
                    QueryProductDetailsParams.Product productDetailsParams = (QueryProductDetailsParams.Product) it2.next();
                    if (!"play_pass_subs".equals(productDetailsParams.b)) {
                        hashSet.add(productDetailsParams.b);
                    }
                }
                if (hashSet.size() <= 1) {
                    block2.a = w3_2.p(products);
                    QueryProductDetailsParams p = new QueryProductDetailsParams(block2);
                    // Results come back through the callback tagged 14 on the activity.
                    activity.getBillingClient().f(p, new ProductDetailsCallback(activity));
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Fallback path. An empty SKU list is sent through without any check here.
        SkuDetailsParams.Builder block3 = new SkuDetailsParams.Builder();
        Iterable<CoinSku> d2 = activity.getViewModel().getProducts();
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(d2, 10));
        Iterator it3 = d2.iterator();
        while (it3.hasNext()) {
            arrayList2.add(((CoinSku) it3.next()).sku);
        }
        block3.b = new ArrayList((List) arrayList2);
        block3.a = "inapp";
        SkuDetailsParams v = block3.build();
        activity.getBillingClient().h(v, new SkuDetailsCallback(activity));
        return Unit.INSTANCE;
    }
}

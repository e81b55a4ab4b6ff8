/*
 * Requests purchase details for every coin sku in the activity's view model, choosing between two
 * request styles by whether the billing client's c() returns a result that isOk accepts. When it
 * does, each sku becomes an in-app QueryProductDetailsParams.Product, and the list goes through f
 * together with a ProductDetailsCallback. Otherwise the sku ids go into SkuDetailsParams and
 * through h together with a SkuDetailsCallback. The answers arrive in those callbacks, not as this
 * function's return value. BillingSetupListener takes this action as its success callback.
 */
package app.movie.ui;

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

public final class QueryProductsAction extends Lambda implements Function0 {
    public final BillingBaseActivity activity;

    public QueryProductsAction(BillingBaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        j4.a_2 client = activity.getBillingClient();
        Intrinsics.checkNotNullParameter(client, "<this>");
        BillingResult billingResult = client.c();
        Intrinsics.checkNotNullExpressionValue(billingResult, "isFeatureSupported(Billi…tureType.PRODUCT_DETAILS)");
        if (BillingBaseActivity.isOk(billingResult)) {
            Iterable<CoinSku> skus = activity.getViewModel().getSkus();
            // Presized to the sku count when skus is a Collection, and to 10 otherwise.
            Collection productParams = new ArrayList(CollectionsKt.collectionSizeOrDefault(skus, 10));
            Iterator it = skus.iterator();
            while (it.hasNext()) {
                CoinSku coinSku = (CoinSku) it.next();
                QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
                productBuilder.a = coinSku.sku;
                productBuilder.b = "inapp";
                // A null sku id fails the whole request with IllegalArgumentException before
                // anything is sent.
                if (productBuilder.a != null) {
                    productParams.add(new QueryProductDetailsParams.Product(productBuilder));
                } else {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
            }
            List products = CollectionsKt.toList(productParams);
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            // An empty sku list throws rather than sending an empty query.
            if (!products.isEmpty()) {
                HashSet productTypes = new HashSet();
                Iterator it2 = products.iterator();
                while (it2.hasNext()) {
                    QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) it2.next();
                    // Collects the product types, skipping play_pass_subs, and more than one
                    // distinct type throws. Every product built here has type inapp, so with a
                    // non-empty list the set holds exactly one entry and the check passes.
                    if (!"play_pass_subs".equals(product.b)) {
                        productTypes.add(product.b);
                    }
                }
                if (productTypes.size() <= 1) {
                    paramsBuilder.a = w3_2.p(products);
                    QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
                    // Results come back through ProductDetailsCallback.
                    activity.getBillingClient().f(params, new ProductDetailsCallback(activity));
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // This branch copies the ids as they are, with no empty or null check of its own.
        SkuDetailsParams.Builder skuParamsBuilder = new SkuDetailsParams.Builder();
        Iterable<CoinSku> skus = activity.getViewModel().getSkus();
        Collection skuIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(skus, 10));
        Iterator it3 = skus.iterator();
        while (it3.hasNext()) {
            skuIds.add(((CoinSku) it3.next()).sku);
        }
        skuParamsBuilder.b = new ArrayList(skuIds);
        skuParamsBuilder.a = "inapp";
        SkuDetailsParams skuParams = skuParamsBuilder.build();
        activity.getBillingClient().h(skuParams, new SkuDetailsCallback(activity));
        return Unit.INSTANCE;
    }
}

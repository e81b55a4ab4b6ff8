package app.movie.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;


/** The older SKU query's result: one entry per pack (null when the store has none), handed to the shop like product details. */
public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    private final BillingBaseActivity activity;

    public SkuDetailsCallback(BillingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        // A failed query posts nothing and leaves the shop as it was.
        if (!BillingBaseActivity.isOk(result)) return;
        ArrayList<ProductCompact> entries = new ArrayList<>();
        for (CoinSku sku : activity.getViewModel().getSkus()) {
            SkuDetails match = null;
            // There is no break, so when several details share a sku the last one wins. A null
            // details list throws here.
            for (SkuDetails d : details) if (sku.sku.equals(d.getSku())) match = d;
            entries.add(new ProductCompact(match, null, 2));
        }
        // Posted to the UI thread with kind 22, the same path the product-details result uses.
        activity.runOnUiThread(new ProductDetailsUpdate(activity, 22, entries));
    }
}

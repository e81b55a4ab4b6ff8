package app.movie.ui;

import java.util.List;

/** A step posted to the UI thread; kind 22 hands the queried product details to the billing activity. */
public final class ProductDetailsUpdate implements Runnable {
    private final Object target;
    private final int kind;
    private final Object payload;

    public ProductDetailsUpdate(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Any other kind is ignored. For kind 22, payload must be a List and target a
        // BillingBaseActivity.
        if (kind == 22) ((BillingBaseActivity) target).applyProductDetails((List) payload);
    }
}

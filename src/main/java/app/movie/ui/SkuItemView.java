/*
 * Base view for a coin pack tile; subclasses supply the four TextViews. setData fills the count,
 * bonus and price and applies the highlight. The price and highlight can also be refreshed alone
 * through the SkuItemBinder callbacks. The pack stored by bindPrice is the one a tap buys.
 */
package app.movie.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.view.ViewExtensionsKt;

import com.drama.movie.love.R;

/**
 * A coin pack's view: the count, the bonus line and the price. A tap buys the pack.
 */
public abstract class SkuItemView extends ViewGroup implements SkuItemBinder {
    private CoinSku sku;

    public SkuItemView(Context context) {
        super(context);
        setOnClickListener(v -> {
            // A tap before any pack is bound does nothing. The view's context must be a
            // BillingBaseActivity, or the cast throws.
            if (sku != null) ((BillingBaseActivity) getContext()).launchPurchase(sku);
        });
    }

    public abstract TextView getTvBonus();

    public abstract TextView getTvCoinLabel();

    public abstract TextView getTvCoinNumber();

    public abstract TextView getTvPrice();

    @Override
    public void setData(CoinSku sku) {
        getTvCoinNumber().setText(String.valueOf(sku.coin));
        // Builds the line from the bonus count and the bonus string; for example, a bonus of 50
        // gives "+50 " followed by that string.
        getTvBonus().setText("+" + sku.bonus + " " + ViewExtensionsKt.getResourceString(this, R.string.bonus));
        bindPrice(sku);
        onHighlightChanged(sku);
    }

    public void bindPrice(CoinSku sku) {
        // Storing the pack here means a price update also replaces the pack that a later tap will
        // buy.
        this.sku = sku;
        getTvPrice().setText(sku.price);
    }

    @Override
    public void onPriceChanged(CoinSku sku) {
        bindPrice(sku);
    }

    @Override
    public void onHighlightChanged(CoinSku sku) {
        // The highlight flag only sets the view's selected state, so any state-dependent drawable
        // on the view follows it.
        setSelected(sku.highlight);
    }
}

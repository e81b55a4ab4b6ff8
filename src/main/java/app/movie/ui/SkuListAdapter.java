/*
 * Feeds CoinSku items to a RecyclerView, with SkuDiffCallback comparing them. Items flagged first
 * get view type 2 and a ShopTopView, and all others get type 0 and a CoinItemView. Binding goes
 * through the SkuItemBinder interface: a full bind calls setData, while a payload bind calls only
 * onPriceChanged or onHighlightChanged. Item views that do not implement SkuItemBinder are left
 * unbound.
 */
package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkuListAdapter extends ListAdapter {
    public SkuListAdapter() {
        super(new SkuDiffCallback());
    }

    @Override
    public final int getItemViewType(int position) {
        // onCreateViewHolder tests only for 2, so type 0 and any other value build a CoinItemView.
        return ((CoinSku) getItem(position)).first ? 2 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must be a MovieViewHolder, which onCreateViewHolder always returns; any other
        // holder fails the cast.
        View view = ((MovieViewHolder) holder).itemView;
        SkuItemBinder skuItemBinder;
        if (view instanceof SkuItemBinder) {
            skuItemBinder = (SkuItemBinder) view;
        } else {
            skuItemBinder = null;
        }
        if (skuItemBinder != null) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            skuItemBinder.setData((CoinSku) item);
        }
    }

    // Payload bit 1 refreshes the price, bit 16 the selection state.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        MovieViewHolder viewHolder = (MovieViewHolder) holder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind, which is handed to the two-argument form.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            boolean highlightChanged = false;
            // Only the first payload is read; a first payload that is not an Integer causes no
            // rebinding at all, and any later payloads are ignored.
            Object payload = CollectionsKt.getOrNull(payloads, 0);
            Integer flags;
            if (payload instanceof Integer) {
                flags = (Integer) payload;
            } else {
                flags = null;
            }
            if (flags != null) {
                View view = viewHolder.itemView;
                // The flags are tested independently: 17 refreshes both price and highlight, 1
                // refreshes only the price, and 0 or 2 refresh neither.
                if ((flags & 1) == 1) {
                    SkuItemBinder skuItemBinder;
                    if ((view instanceof SkuItemBinder)) {
                        skuItemBinder = (SkuItemBinder) view;
                    } else {
                        skuItemBinder = null;
                    }

                    if (skuItemBinder != null) {
                        Object item = getItem(position);
                        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                        skuItemBinder.onPriceChanged((CoinSku) item);
                    }
                }

                if ((flags & 16) == 16) {
                    highlightChanged = true;
                }
                if (highlightChanged) {
                    SkuItemBinder skuItemBinder;
                    if ((view instanceof SkuItemBinder)) {
                        skuItemBinder = (SkuItemBinder) view;
                    } else {
                        skuItemBinder = null;
                    }

                    if (skuItemBinder != null) {
                        Object item = getItem(position);
                        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                        skuItemBinder.onHighlightChanged((CoinSku) item);
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MovieViewHolder holder;
        // viewType comes from getItemViewType, so 2 means the item's first flag was set.
        if (viewType == 2) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            holder = new MovieViewHolder(new ShopTopView(context));
        } else {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            holder = new MovieViewHolder(new CoinItemView(context));
        }
        return holder;
    }
}

/*
 * DiffUtil callback for lists of CoinSku. Two items match when they are the same object or share a
 * sku, and their contents match when price and highlight are equal; other fields are not compared.
 */
package app.movie.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        CoinSku coinSku = (CoinSku) oldItem;
        return Intrinsics.areEqual(coinSku.price, ((CoinSku) newItem).price) && coinSku.highlight == ((CoinSku) newItem).highlight;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem == newItem || Intrinsics.areEqual(((CoinSku) oldItem).sku, ((CoinSku) newItem).sku);
    }

    // Payload bits: 1 = price changed, 0x10 = highlight changed.
    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        int payload = 0 | (Intrinsics.areEqual(((CoinSku) oldItem).price, ((CoinSku) newItem).price) ^ true ? 1 : 0);
        // Example: both fields changed gives 1 | 16 = 17, only highlight changed gives 16, and
        // neither gives 0.
        return ((CoinSku) oldItem).highlight != ((CoinSku) newItem).highlight ? payload | 16 : payload;
    }
}

package app.movie.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDiffCallback extends androidx.recyclerview.widget.s.e {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        CoinSku coinSku = (CoinSku) oldItem;
        return Intrinsics.areEqual(coinSku.price, ((CoinSku) newItem).price) && coinSku.highlight == ((CoinSku) newItem).highlight;
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        // The same instance, or the same sku, is the same item.
        return oldItem == newItem || Intrinsics.areEqual(((CoinSku) oldItem).sku, ((CoinSku) newItem).sku);
    }

    // Payload bits: 1 = price changed, 0x10 = highlight changed.
    @Override
    public final Object c(Object oldItem, Object newItem) {
        // Example: when both change the payload is 0x11 = 17.
        int payload = 0 | (Intrinsics.areEqual(((CoinSku) oldItem).price, ((CoinSku) newItem).price) ^ true ? 1 : 0);
        return ((CoinSku) oldItem).highlight != ((CoinSku) newItem).highlight ? payload | 16 : payload;
    }
}

/*
 * Gson-mapped page of coin SKUs read from the "coins" key, with an empty list as the default. copy
 * returns a new page whose list holds a new CoinSku for each entry with the same field values, so
 * reassigning a copy's fields leaves the original alone.
 */
package app.movie.ui;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkuPage {
    @SerializedName("coins")
    public final List<CoinSku> coins;

    public SkuPage() {
        this(CollectionsKt.emptyList());
    }

    public SkuPage(List<CoinSku> list) {
        Intrinsics.checkNotNullParameter(list, "coins");
        this.coins = list;
    }

    public final SkuPage copy() {
        ArrayList<CoinSku> copies = new ArrayList<>();
        for (CoinSku coinSku : this.coins) {
            Intrinsics.checkNotNullParameter(coinSku.sku, "sku");
            CoinSku copy = new CoinSku(coinSku.sku, coinSku.price, coinSku.coin, coinSku.bonus, coinSku.first, coinSku.highlight, coinSku.product);
            copy.product = coinSku.product;
            copies.add(copy);
        }
        return new SkuPage(copies);
    }
}

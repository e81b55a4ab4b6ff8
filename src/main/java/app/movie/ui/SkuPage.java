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

    /**
     * Each CoinSku is rebuilt so field changes on the copy leave the original alone. product is
     * shared by reference.
     */
    public final SkuPage copy() {
        List<CoinSku> list = this.coins;
        ArrayList arrayList = new ArrayList();
        for (CoinSku coinSku : list) {
            Intrinsics.checkNotNullParameter(coinSku.sku, "sku");
            CoinSku coinSku2 = new CoinSku(coinSku.sku, coinSku.price, coinSku.coin, coinSku.bonus, coinSku.first, coinSku.highlight, coinSku.product);
            coinSku2.product = coinSku.product;
            arrayList.add(coinSku2);
        }
        return new SkuPage(arrayList);
    }
}

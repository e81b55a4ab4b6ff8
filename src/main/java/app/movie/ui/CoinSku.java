/*
 * Holds one coin purchase option. Gson reads the sku id, the coin and bonus counts and the first
 * flag from JSON under their serialized names, while highlight, price and product are set at
 * runtime. equals, hashCode and toString cover all seven fields, so two options are equal only
 * when every field matches.
 */
package app.movie.ui;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CoinSku {

    @SerializedName("sku")
    public final String sku;

    @SerializedName("coin")
    public final int coin;

    @SerializedName("bonus")
    public final int bonus;

    @SerializedName("first")
    public final boolean first;

    /**
     * highlight, price and product are mutable and also take part in equals and hashCode, so
     * changing one alters the instance's hash; do not change an instance while it is a key in a
     * hash-based collection.
     */
    public boolean highlight;

    public String price;

    public ProductCompact product;

    /**
     * The no-argument form gives an empty sku, a null price and product, zero coin and bonus
     * counts, and both flags false.
     */
    public CoinSku() {
        this("", null, 0, 0, false, false, null);
    }

    /**
     * Only sku is null-checked; price and product may be null. The parameter order differs from
     * the field order, with price second.
     */
    public CoinSku(String sku, String price, int coin, int bonus, boolean first, boolean highlight, ProductCompact product) {
        Intrinsics.checkNotNullParameter(sku, "sku");

        this.sku = sku;
        this.price = price;
        this.coin = coin;
        this.bonus = bonus;
        this.first = first;
        this.highlight = highlight;
        this.product = product;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if ((other instanceof CoinSku) == false) {
            return false;
        } else {
            CoinSku o = (CoinSku) other;

            if (Intrinsics.areEqual(sku, o.sku) == false) {
                return false;
            }

            if (Intrinsics.areEqual(price, o.price) == false) {
                return false;
            }
            if (coin != o.coin) {
                return false;
            }
            if (bonus != o.bonus) {
                return false;
            }
            if (first != o.first) {
                return false;
            }
            if (highlight != o.highlight) {
                return false;
            }
            if (!Intrinsics.areEqual(product, o.product)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = sku.hashCode() * 31;
        String priceText = price;
        // A null price hashes like an empty one, while equals still tells them apart; equal
        // objects therefore still get equal hashes.
        if (priceText == null) {
            priceText = "";
        }

        hashCode = (hashCode + priceText.hashCode()) * 31;
        hashCode = (hashCode + Integer.hashCode(coin)) * 31;
        hashCode = (hashCode + Integer.hashCode(bonus)) * 31;
        hashCode = (hashCode + (first ? 1 : 0)) * 31;
        hashCode = (hashCode + (highlight ? 1 : 0)) * 31;
        return hashCode + (product != null ? product.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CoinSku(sku=" + this.sku + ", price=" + this.price + ", coin=" + this.coin + ", bonus=" + this.bonus + ", first=" + this.first + ", highlight=" + this.highlight + ", product=" + this.product + ')';
    }
}

/*
 * A value holder that pairs an optional SkuDetails with an optional d_2, with equality, hashing
 * and text built from both fields.
 */
package app.movie.ui;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCompact {

    public final SkuDetails sku;

    public final d_2 product;

    // Bits of mask mark arguments that fall back to null: 1 for sku, 2 for product.
    public ProductCompact(SkuDetails skuDetails, d_2 productDetails, int mask) {
        // A set bit wins over the passed value, even a non-null one.
        SkuDetails sku = (mask & 1) != 0 ? null : skuDetails;
        d_2 product = (mask & 2) != 0 ? null : productDetails;
        this.sku = sku;
        this.product = product;
    }

    public ProductCompact() {
        // Mask 3 sets both bits, so the no-argument form holds two nulls.
        this(null, null, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductCompact)) {
            return false;
        }
        ProductCompact productCompact = (ProductCompact) obj;
        // areEqual treats two nulls as equal, so two empty instances are equal.
        return Intrinsics.areEqual(this.sku, productCompact.sku) && Intrinsics.areEqual(this.product, productCompact.product);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        SkuDetails skuDetails = this.sku;
        // Null fields hash as 0; with sku null and a product hash of 5, the result is 0 * 31 + 5 =
        // 5.
        int hashCode2 = (skuDetails == null ? 0 : skuDetails.hashCode()) * 31;
        d_2 productDetails = this.product;
        if (productDetails != null) {
            hashCode = productDetails.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        return "ProductCompact(sku=" + this.sku + ", product=" + this.product + ')';
    }
}

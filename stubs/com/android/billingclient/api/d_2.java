// Stand-in: ProductDetails under its obfuscated name; every product detail the stand-in gives is one.
package com.android.billingclient.api;

public final class d_2 extends ProductDetails {
    d_2(String productId, String formattedPrice) {
        super(productId, formattedPrice);
    }
}

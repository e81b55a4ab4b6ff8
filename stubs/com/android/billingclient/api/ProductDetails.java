// Stand-in for a product's details: c is the product id (its obfuscated field, which the code reads).
package com.android.billingclient.api;

public class ProductDetails {
    public final String c;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String productId, String formattedPrice) {
        c = productId;
        offer = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    /**
     * Never null here; the library gives null for subscriptions.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}

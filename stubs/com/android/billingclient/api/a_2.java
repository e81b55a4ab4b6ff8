// Stand-in: the billing client's implementation class under its obfuscated name (what build() makes).
package com.android.billingclient.api;

public final class a_2 extends BillingClient {
    a_2(PurchasesUpdatedListener listener) {
        super(listener);
    }
}

// Stand-in: BillingResult under its obfuscated name; every result the stand-in gives is one.
package com.android.billingclient.api;

public final class c_2 extends BillingResult {
    c_2(int responseCode) {
        super(responseCode);
    }
}

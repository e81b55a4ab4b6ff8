// Stand-in for the billing result: a is the response code (its obfuscated field, which the code reads).
package com.android.billingclient.api;

public class BillingResult {
    public final int a;

    BillingResult(int responseCode) {
        a = responseCode;
    }

    public int getResponseCode() {
        return a;
    }
}

package com.braletor.movie;

import android.os.Bundle;

import app.movie.ui.BillingStateListener;
import base.BaseActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.a_2;

/** The hidden debug screen: About, tap the logo, then the area below the version. It consumes the purchases the store holds. */
public final class DebugActivity extends BaseActivity {
    public static int defaultValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The purchase listener ignores updates; the work runs in BillingStateListener once the
        // connection to the store is set up.
        a_2 client = (a_2) BillingClient.newBuilder(this).setListener((result, purchases) -> { }).enablePendingPurchases().build();
        client.startConnection(new BillingStateListener(client, this));
    }
}

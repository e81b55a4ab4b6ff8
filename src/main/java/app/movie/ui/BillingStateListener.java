/*
 * Handles the result of connecting the billing client for DebugActivity. On an OK setup response,
 * it passes a BillingCallback built from the activity and the same client to the client's g
 * method. Any other response code, and a service disconnect, both end in a SomethingWrongToast on
 * the activity's UI thread.
 */
package app.movie.ui;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.braletor.movie.DebugActivity;

import app.core.BillingCallback;
import j4.b_2;
import kotlin.jvm.internal.Intrinsics;

public final class BillingStateListener implements b_2 {
    public final j4.a_2 billingClient;
    public final DebugActivity activity;

    public BillingStateListener(com.android.billingclient.api.a_2 billingClient, DebugActivity activity) {
        this.billingClient = billingClient;
        this.activity = activity;
    }

    @Override // j4.b_2
    public final void onBillingSetupFinished(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only an OK response continues with the connected client.
        int responseCode = result.a;
        DebugActivity debugActivity = this.activity;
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            j4.a_2 client = this.billingClient;
            client.g(new BillingCallback(debugActivity, client));
            return;
        }
        // getClass() throws if the activity is null, before runOnUiThread is reached.
        debugActivity.getClass();
        // Posting through runOnUiThread runs the toast on the activity's UI thread whatever thread
        // delivers this callback.
        debugActivity.runOnUiThread(new SomethingWrongToast());
    }

    @Override // j4.b_2
    public final void onBillingServiceDisconnected() {
        DebugActivity debugActivity = this.activity;
        debugActivity.getClass();
        debugActivity.runOnUiThread(new SomethingWrongToast());
    }
}

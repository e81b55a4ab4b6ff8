package app.movie.ui;

import com.android.billingclient.api.BillingResult;
import com.braletor.movie.DebugActivity;

import app.core.BillingCallback;
import j4.b_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to billing connection results for the debug screen.
 */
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
        // Response code 0 means OK in the billing library, and only then does it continue with the
        // connected client.
        int i = result.a;
        DebugActivity debugActivity = this.activity;
        if (i == 0) {
            j4.a_2 client = this.billingClient;
            client.g(new BillingCallback(debugActivity, client));
            return;
        }
        // Any failed setup or a lost connection runs the same UI task on the main thread.
        int i3 = DebugActivity.defaultValue;
        debugActivity.getClass();
        debugActivity.runOnUiThread(new SomethingWrongToast(6));
    }

    @Override // j4.b_2
    public final void onBillingServiceDisconnected() {
        int i = DebugActivity.defaultValue;
        DebugActivity debugActivity = this.activity;
        debugActivity.getClass();
        debugActivity.runOnUiThread(new SomethingWrongToast(6));
    }
}

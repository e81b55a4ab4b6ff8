/*
 * Reports the result of a consume started from the debug screen. The owning DebugActivity is held
 * as a plain Object and cast when the result arrives. The result then picks one of two toasts,
 * which is posted to that activity's UI thread.
 */
package app.movie.ui;

import com.braletor.movie.DebugActivity;

import store.StoreClient;

/** The debug screen's consume result: reports success or failure on the UI thread. */
public final class DebugConsumeCallback implements StoreClient.ConsumeListener {
    public final Object target;

    public DebugConsumeCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onPurchaseResult(com.android.billingclient.api.c_2 billingResult, String purchaseToken) {
        // The target must be a DebugActivity, or this cast throws ClassCastException before any
        // toast is shown.
        DebugActivity debug = (DebugActivity) target;
        boolean success;
        // Only a value of 0 in the result's a field counts as success; any other value shows the
        // error toast.
        success = billingResult.a == 0;
        if (success) {
            // runOnUiThread shows the toast on the main thread, whichever thread delivers the
            // result.
            debug.runOnUiThread(new CompletedToast());
        } else {
            debug.runOnUiThread(new SomethingWrongToast());
        }
    }
}

/*
 * Turns the outcome of a billing connection attempt into one of two callbacks. onSuccess runs when
 * setup finishes with a result that BillingBaseActivity.isOk accepts. onFailure runs when that
 * result is not OK or when the service disconnects.
 */
package app.movie.ui;

import com.android.billingclient.api.BillingResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements j4.b_2 {
    public final BillingBaseActivity billingController;
    public final Function0<Unit> onFailure;
    public final Function0<Unit> onSuccess;

    public BillingSetupListener(BillingBaseActivity billingController, QueryProductsAction onSuccess, NoOpBillingAction onFailure) {
        this.billingController = billingController;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect runs the same callback as a failed setup.
        this.onFailure.invoke();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        this.billingController.getClass();
        if (BillingBaseActivity.isOk(billingResult)) {
            this.onSuccess.invoke();
        } else {
            this.onFailure.invoke();
        }
    }
}

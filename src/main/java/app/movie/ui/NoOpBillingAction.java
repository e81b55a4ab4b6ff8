/*
 * A no-argument function of the type BillingSetupListener takes for its failure callback. Calling
 * it only runs getClass() on the stored controller, which fails if the controller is null, and
 * then returns Unit.
 */
package app.movie.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpBillingAction extends Lambda implements Function0 {
    public final BillingBaseActivity controller;

    public NoOpBillingAction(BillingBaseActivity billingBaseActivity) {
        super(0);
        this.controller = billingBaseActivity;
    }

    @Override
    public final Object invoke() {
        this.controller.getClass();
        return Unit.INSTANCE;
    }
}

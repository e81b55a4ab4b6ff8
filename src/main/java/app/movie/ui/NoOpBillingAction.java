package app.movie.ui;

/**
 * Failure action for billing setup; it does nothing beyond a null check on the controller.
 */
public final class NoOpBillingAction extends yd.k_2 implements xd.a_2 {
    public final BillingBaseActivity controller;

    public NoOpBillingAction(BillingBaseActivity billingBaseActivity) {
        super(0);
        this.controller = billingBaseActivity;
    }

    @Override
    public final Object d() {
        this.controller.getClass();
        return md.k_2.a;
    }
}

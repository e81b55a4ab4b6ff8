// Stand-in: the code's other name for BillingClientStateListener.
package j4;

public interface b_2 extends com.android.billingclient.api.BillingClientStateListener {
}

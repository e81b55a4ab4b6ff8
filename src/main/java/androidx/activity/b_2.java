package androidx.activity;

import com.facebook.appevents.iap.InAppPurchaseManager;

/** A Facebook startup step run on the SDK's executor; kind 12 starts the tracking of in-app purchases. */
public final class b_2 implements Runnable {
    public final int kind;
    public final String appId;

    public b_2(int kind, String appId) {
        this.kind = kind;
        this.appId = appId;
    }

    @Override
    public void run() {
        InAppPurchaseManager.startTracking();
    }
}

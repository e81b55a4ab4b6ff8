package app.core;

import com.facebook.appevents.iap.InAppPurchaseManager;

/** A Facebook startup step run on the SDK's executor; kind 12 starts the tracking of in-app purchases. */
public final class PurchaseTrackingStart implements Runnable {
    public final int kind;
    public final String appId;

    public PurchaseTrackingStart(int kind, String appId) {
        this.kind = kind;
        this.appId = appId;
    }

    @Override
    public void run() {
        InAppPurchaseManager.startTracking();
    }
}

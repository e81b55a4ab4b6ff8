package app.core;

import com.facebook.appevents.iap.InAppPurchaseManager;

/** A Facebook startup step run on the SDK's executor: starts the tracking of in-app purchases. */
public final class PurchaseTrackingStart implements Runnable {
    public final String appId;

    public PurchaseTrackingStart(String appId) {
        this.appId = appId;
    }

    @Override
    public void run() {
        InAppPurchaseManager.startTracking();
    }
}

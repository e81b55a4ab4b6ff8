package app.cloud;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;

/** The callback of the cloud-bridge settings request: Facebook's AppEventsCAPIManager keeps the settings. */
public final class CloudCallback implements GraphRequest.Callback {
    @Override
    public void onCompleted(GraphResponse response) {
        // Every completed response is handed on, failed or not; the manager reads the settings
        // from it.
        AppEventsCAPIManager.INSTANCE.getCAPIGSettingsFromGraphResponse$facebook_core_release(response);
    }
}

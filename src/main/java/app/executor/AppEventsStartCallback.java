package app.executor;

import com.facebook.appevents.AppEventsManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

/** Waits for the app's Facebook settings, then starts Facebook's app-event features. */
public final class AppEventsStartCallback implements FetchedAppSettingsManager.FetchedAppSettingsCallback {
    @Override
    public void onSuccess(FetchedAppSettings settings) {
        AppEventsManager.start();
    }

    /**
     * A failed settings fetch starts nothing, and nothing here retries it.
     */
    @Override
    public void onError() {
    }
}

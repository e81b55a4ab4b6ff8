package app.settings;

import com.facebook.internal.FetchedAppSettingsManager;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Facebook's FetchedAppSettingsManager under its shrunk name: f queues callbacks, c hands them to the loader. */
public final class AppSettingsCallbacks {
    public static final Queue<FetchedAppSettingsManager.FetchedAppSettingsCallback> f = new ConcurrentLinkedQueue<>();

    public static void c() {
        FetchedAppSettingsManager.FetchedAppSettingsCallback callback;
        while ((callback = f.poll()) != null) {
            FetchedAppSettingsManager.getAppSettingsAsync(callback);
        }
    }
}

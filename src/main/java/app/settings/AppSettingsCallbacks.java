package app.settings;

import com.facebook.internal.FetchedAppSettingsManager;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Callbacks waiting for Facebook's fetched app settings: pending queues them, requestAll hands them to FetchedAppSettingsManager. */
public final class AppSettingsCallbacks {
    /**
     * A concurrent queue, so callbacks can be added from any thread while requestAll drains it.
     */
    public static final Queue<FetchedAppSettingsManager.FetchedAppSettingsCallback> pending = new ConcurrentLinkedQueue<>();

    public static void requestAll() {
        FetchedAppSettingsManager.FetchedAppSettingsCallback callback;
        // poll removes each callback, so each is handed over once. Ones added during the drain are
        // handed over too.
        while ((callback = pending.poll()) != null) {
            FetchedAppSettingsManager.getAppSettingsAsync(callback);
        }
    }
}

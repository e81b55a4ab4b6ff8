package analytics;

import android.content.Context;
import android.os.Looper;

import com.braletor.common.ContextProvider;

import java.util.LinkedHashMap;

import app.logstats.LogTracker;
import app.logstats.StatsLogger;
import app.logstats.StatsSettings;
import app.logstats.UncaughtHandlerInstaller;
import app.movie.ui.AnalyticsConstants;
import deviceid.YaidManager;

/** The app's event logger: an event and its value go to the stats logger. */
public final class Analytics {
    /**
     * Sets up the stats logger, its crash capture and the device id; the Application calls it at start, on the main
     * thread. The system property stats.server (default http://127.0.0.1:8097) is the stats and device-id server.
     */
    public static void init(Context context) {
        // Only the application context is stored, so the static holders below keep no activity
        // that was passed in.
        Context app = context.getApplicationContext();
        ContextProvider.context = app;
        String server = System.getProperty("stats.server", "http://127.0.0.1:8097");
        // Events go to the server's /log path, while the device-id store below gets the bare
        // server address.
        StatsSettings.serverUrl = server + "/log";
        LogTracker.config = new StatsSettings(new StatsSettings.Config(app));
        StatsLogger.initialized = true;
        // The crash capture is installed once the main queue is idle. This needs a thread with a
        // Looper, since Looper.myQueue() reads it.
        Looper.myQueue().addIdleHandler(new UncaughtHandlerInstaller());
        YaidManager.getInstance().init(new YaidManager.ContextStore(app, AnalyticsConstants.APP_NAME, server));
    }

    /**
     * Each event carries exactly one parameter, named value.
     */
    public static void track(String event, String value) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("value", value);
        StatsLogger.recordEvent(event, params);
    }
}

package app.analytics;

import analytics.Analytics;

/** The home loader's name for the app's event logger. */
public final class EventLogger {
    public static void log(String event, String value, int mask) {
        Analytics.track(event, value);
    }
}

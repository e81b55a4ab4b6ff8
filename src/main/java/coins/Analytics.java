package coins;

/** The coin code's name for the app's event logger. */
public final class Analytics {
    public static void logEvent(String event, String value, int mask) {
        analytics.Analytics.track(event, value);
    }
}

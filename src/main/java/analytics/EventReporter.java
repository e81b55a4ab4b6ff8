package analytics;

/** The player's name for the app's event logger. */
public final class EventReporter {
    public static void report(String event, String value) {
        Analytics.track(event, value);
    }
}

package ad;

import analytics.Analytics;

/** The deep-link card's name for the app's event logger. */
public final class EventTracker {
    public static void track(String event, String value, int mask) {
        Analytics.track(event, value, mask);
    }
}

package k1;

import app.core.Receiver;

/** media3's AnalyticsListener under its shrunk name. */
public interface b_2 extends Receiver {

    /** When and where in the playback an event happened (AnalyticsListener.EventTime). */
    final class a_2 {
    }
}

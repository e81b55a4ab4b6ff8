package app.callback;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

/** media3's internal MediaSourceList as far as the posted source and DRM events use it. */
public final class MediaSourceList {

    /** Receives every source and DRM event of the list's sources. */
    public final AnalyticsCollector eventListener;

    /**
     * Every posted runnable reaches this listener through forwarder.mediaSourceList, and it is
     * fixed at construction.
     */
    public MediaSourceList(AnalyticsCollector eventListener) {
        this.eventListener = eventListener;
    }

    /** The list's forwarding listener; the posted events reach the list through it. */
    public static final class ForwardingEventListener {
        public final MediaSourceList mediaSourceList;

        /**
         * This back link lets a posted runnable reach eventListener in two steps.
         */
        public ForwardingEventListener(MediaSourceList mediaSourceList) {
            this.mediaSourceList = mediaSourceList;
        }
    }
}

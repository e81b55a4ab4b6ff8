package app.core;

import androidx.media3.common.util.ListenerSet;

/**
 * Sends a bandwidth estimate to each listener. Listeners must be Receivers, or invoke throws
 * ClassCastException.
 */
public final class BandwidthEstimateEvent implements ListenerSet.Event {
    public final Receiver.EventTime eventTime;
    public final int totalLoadTimeMs;
    public final long totalBytesLoaded;

    /**
     * Only the event time, load time and bytes loaded are passed on; the fourth constructor value is
     * discarded.
     */
    @Override
    public void invoke(Object obj) {
        ((Receiver) obj).onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded);
    }

    public BandwidthEstimateEvent(Receiver.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        this.eventTime = eventTime;
        this.totalLoadTimeMs = totalLoadTimeMs;
        this.totalBytesLoaded = totalBytesLoaded;
    }
}

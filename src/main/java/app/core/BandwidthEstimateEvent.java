package app.core;

import app.util.EventSet;

public final class BandwidthEstimateEvent implements EventSet.Event {
    public final Receiver.EventTime callback;
    public final int code;
    public final long delay;

    /**
     * Only the key, code and delay are passed on; the fourth constructor value is discarded.
     */
    @Override
    public void invoke(Object obj) {
        ((Receiver) obj).onBandwidthEstimate(callback, code, delay);
    }

    public BandwidthEstimateEvent(Receiver.EventTime callback, int code, long delay, long value) {
        this.callback = callback;
        this.code = code;
        this.delay = delay;
    }
}

/*
 * Defers one listener call. When it executes, run finds the event listener through the forwarder's
 * media source list, unboxes pair.first as the index and passes pair.second as the period id,
 * together with the stored state.
 */
package app.callback;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

/**
 * Posts a DRM session acquisition with its state for the period in pair.
 */
public final class DrmSessionAcquiredRunnable implements Runnable {

    public final MediaSourceList.ForwardingEventListener forwarder;
    public final Pair pair;
    public final int state;

    public DrmSessionAcquiredRunnable(MediaSourceList.ForwardingEventListener forwarder, Pair pair, int state) {
        this.forwarder = forwarder;
        this.pair = pair;
        this.state = state;
    }

    @Override
    public final void run() {
        forwarder.mediaSourceList.eventListener.onDrmSessionAcquired((Integer) this.pair.first, (MediaSource.MediaPeriodId) this.pair.second, this.state);
    }
}

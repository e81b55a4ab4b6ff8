package app.callback;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

/**
 * Posts a DRM session acquisition with its state code for the period in pair.
 */
public final class DrmSessionAcquiredRunnable implements Runnable {

    public final MediaSourceList.ForwardingListener owner;
    public final Pair pair;
    public final int code;

    public DrmSessionAcquiredRunnable(MediaSourceList.ForwardingListener owner, Pair pair, int code) {
        this.owner = owner;
        this.pair = pair;
        this.code = code;
    }

    @Override
    public final void run() {
        owner.this$0.eventListener.onDrmSessionAcquired((Integer) this.pair.first, (MediaSource.MediaPeriodId) this.pair.second, this.code);
    }
}

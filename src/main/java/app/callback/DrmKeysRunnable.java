package app.callback;

import android.util.Pair;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Posts a DRM key event for the period in pair; kind 0 reports keys removed, any other kind keys
 * loaded.
 */
public final class DrmKeysRunnable implements Runnable {

    public final int kind;
    public final MediaSourceList.ForwardingListener owner;
    public final Pair pair;

    public DrmKeysRunnable(MediaSourceList.ForwardingListener owner, Pair pair, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pair = pair;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DrmSessionEventListener v = owner.this$0.eventListener;
                Pair p = this.pair;
                v.onDrmKeysRemoved((Integer) p.first, (MediaSource.MediaPeriodId) p.second);
                break;
            }
            default: {
                DrmSessionEventListener v = owner.this$0.eventListener;
                Pair p = this.pair;
                v.onDrmKeysLoaded((Integer) p.first, (MediaSource.MediaPeriodId) p.second);
                break;
            }
        }
    }
}

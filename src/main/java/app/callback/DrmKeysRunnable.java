/*
 * Calls a DRM keys callback on the media source list's event listener when run, reaching that
 * listener through the forwarder at run time. Kind 0 reports keys removed, and every other kind
 * reports keys loaded.
 */
package app.callback;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

public final class DrmKeysRunnable implements Runnable {

    public final int kind;
    public final MediaSourceList.ForwardingEventListener forwarder;
    public final Pair pair;

    public DrmKeysRunnable(MediaSourceList.ForwardingEventListener forwarder, Pair pair, int kind) {
        this.kind = kind;
        this.forwarder = forwarder;
        this.pair = pair;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Unboxing pair.first means a null index throws NullPointerException before the
                // listener is called.
                forwarder.mediaSourceList.eventListener.onDrmKeysRemoved((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            }
            default: {
                forwarder.mediaSourceList.eventListener.onDrmKeysLoaded((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            }
        }
    }
}

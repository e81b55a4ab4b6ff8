/*
 * Holds everything a load error report needs and, when run, passes it unchanged to the media
 * source list's event listener, which it finds through the forwarder at run time.
 */
package app.callback;

import android.util.Pair;

import java.io.IOException;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Posts a load error for the period in pair, with whether the load was canceled.
 */
public final class LoadErrorRunnable implements Runnable {

    public final MediaSourceList.ForwardingEventListener forwarder;
    public final Pair pair;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorRunnable(MediaSourceList.ForwardingEventListener forwarder, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.forwarder = forwarder;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        // The error and the canceled flag are passed together in one call. A null pair.first fails
        // on unboxing before the listener is reached.
        forwarder.mediaSourceList.eventListener.onLoadError(
                (Integer) this.pair.first, (MediaSource.MediaPeriodId) this.pair.second,
                loadEventInfo, mediaLoadData, error,
                wasCanceled
        );
    }
}

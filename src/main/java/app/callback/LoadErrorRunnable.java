package app.callback;

import android.util.Pair;

import java.io.IOException;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Posts a load error for the period in pair, with whether the load may be retried.
 */
public final class LoadErrorRunnable implements Runnable {

    public final MediaSourceList.ForwardingListener owner;
    public final Pair pair;
    public final LoadEventInfo request;
    public final MediaLoadData callback;
    public final IOException error;
    public final boolean retryable;

    public LoadErrorRunnable(MediaSourceList.ForwardingListener owner, Pair pair, LoadEventInfo request, MediaLoadData callback, IOException error, boolean retryable) {
        this.owner = owner;
        this.pair = pair;
        this.request = request;
        this.callback = callback;
        this.error = error;
        this.retryable = retryable;
    }

    @Override
    public final void run() {
        owner.this$0.eventListener.onLoadError(
                (Integer) this.pair.first, (MediaSource.MediaPeriodId) this.pair.second,
                request, callback, error,
                retryable
        );
    }
}

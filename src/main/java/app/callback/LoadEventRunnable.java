package app.callback;

import android.util.Pair;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Posts a load event for the period held in pair; kind 0 reports a start, any other kind a
 * completion.
 */
public final class LoadEventRunnable implements Runnable {

    public final int kind;
    public final MediaSourceList.ForwardingListener owner;
    public final Pair pair;
    public final LoadEventInfo request;
    public final MediaLoadData callback;

    public LoadEventRunnable(MediaSourceList.ForwardingListener owner, Pair pair, LoadEventInfo request, MediaLoadData callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pair = pair;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // pair.first is the window index and pair.second the period id, unboxed in that
                // order.
                owner.this$0.eventListener.onLoadStarted(
                        (Integer) pair.first,
                        (MediaSource.MediaPeriodId) pair.second,
                        request,
                        callback
                );
                break;
            }
            default: {
                owner.this$0.eventListener.onLoadCompleted(
                        (Integer) pair.first,
                        (MediaSource.MediaPeriodId) pair.second,
                        request,
                        callback
                );
                break;
            }
        }
    }
}

/*
 * Reports one load event, started or completed, to the media source list's event listener, which
 * it finds through the forwarder when run executes. The load info and media load data are captured
 * at construction and passed on as they are.
 */
package app.callback;

import android.util.Pair;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

public final class LoadEventRunnable implements Runnable {

    /**
     * Only 0 means started; any other value, including negatives, reports a completed load.
     */
    public final int kind;
    public final MediaSourceList.ForwardingEventListener forwarder;
    public final Pair pair;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public LoadEventRunnable(MediaSourceList.ForwardingEventListener forwarder, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.forwarder = forwarder;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // pair.first is unboxed to the index here, so it must be a non-null Integer, and
                // pair.second must be a MediaPeriodId.
                forwarder.mediaSourceList.eventListener.onLoadStarted(
                        (Integer) pair.first,
                        (MediaSource.MediaPeriodId) pair.second,
                        loadEventInfo,
                        mediaLoadData
                );
                break;
            }
            default: {
                forwarder.mediaSourceList.eventListener.onLoadCompleted(
                        (Integer) pair.first,
                        (MediaSource.MediaPeriodId) pair.second,
                        loadEventInfo,
                        mediaLoadData
                );
                break;
            }
        }
    }
}

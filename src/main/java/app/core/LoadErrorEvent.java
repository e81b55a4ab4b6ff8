package app.core;

import java.io.IOException;

import app.source.PlaybackInfo;
import app.source.PlaybackRecord;
import androidx.media3.common.util.ListenerSet;

/**
 * Only the media load data reaches the listener; the other constructor arguments are dropped.
 */
public final class LoadErrorEvent implements ListenerSet.Event {
    /**
     * Named for media load data but typed app.source.PlaybackInfo, which is what
     * Receiver.onLoadError takes.
     */
    public final PlaybackInfo mediaLoadData;

    @Override
    public void invoke(Object obj) {
        ((Receiver) obj).onLoadError(mediaLoadData);
    }

    public LoadErrorEvent(Receiver.EventTime eventTime, PlaybackRecord loadEventInfo, PlaybackInfo mediaLoadData, IOException error, boolean wasCanceled) {
        this.mediaLoadData = mediaLoadData;
    }
}

package app.core;

import java.io.IOException;

import app.source.PlaybackInfo;
import app.source.PlaybackRecord;
import app.util.EventSet;

/**
 * Only the playback info reaches the listener; the other constructor arguments are dropped.
 */
public final class LoadErrorEvent implements EventSet.Event {
    public final PlaybackInfo error;

    @Override
    public void invoke(Object obj) {
        ((Receiver) obj).onLoadError(error);
    }

    public LoadErrorEvent(Receiver.EventTime key, PlaybackRecord playbackRecord, PlaybackInfo error, IOException exception, boolean metadata) {
        this.error = error;
    }
}

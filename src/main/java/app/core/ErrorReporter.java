package app.core;

import java.io.IOException;

import app.source.PlaybackInfo;
import app.source.PlaybackRecord;
import app.util.EventSet;

/**
 * Only the playback info reaches the listener; the other constructor arguments are dropped.
 */
public final class ErrorReporter implements EventSet.Event {
    public final PlaybackInfo error;

    @Override
    public void invoke(Object obj) {
        ((Receiver) obj).onLoadError(error);
    }

    public ErrorReporter(Receiver.EventTime key, PlaybackRecord playbackRecord, PlaybackInfo error, IOException exception, boolean metadata) {
        this.error = error;
    }
}

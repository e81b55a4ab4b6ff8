package app.core;

import java.io.IOException;

import app.source.PlaybackInfo;
import app.source.PlaybackRecord;
import androidx.media3.common.util.ListenerSet;

/**
 * Only the playback info reaches the listener; the other constructor arguments are dropped.
 */
public final class ErrorReporter implements ListenerSet.Event {
    public final PlaybackInfo error;

    @Override
    public void invoke(Object obj) {
        ((Receiver) obj).onLoadError(error);
    }

    public ErrorReporter(Receiver.ReceiverKey key, PlaybackRecord playbackRecord, PlaybackInfo error, IOException exception, boolean metadata) {
        this.error = error;
    }
}

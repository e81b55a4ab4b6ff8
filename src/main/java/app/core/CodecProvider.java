/*
 * Serves both as a listener event that only null-checks the receiver and as a codec factory whose
 * create call returns a one-element array holding a new audio codec.
 */
package app.core;

import app.media.Codec;
import app.media.CodecFactory;
import app.media.audio.AudioCodec;
import androidx.media3.common.util.ListenerSet;

public final class CodecProvider implements ListenerSet.Event, CodecFactory {

    @Override
    public void invoke(Object obj) {
        // the listener is only null-checked here
        ((Receiver) obj).getClass();
    }

    @Override
    public Codec[] create() {
        return new Codec[]{new AudioCodec()};
    }

    public CodecProvider(Receiver.EventTime key, int size, int kind) {
    }
}

package app.core;

import app.callback.Engine;
import app.callback.Target;
import app.runtime.MediaState;
import app.runtime.VideoPlayer;
import androidx.media3.common.util.ListenerSet;

public final class IndexedCallback implements ListenerSet.Event {
    public final int kind;
    public final Object target;
    public final int index;

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                // the listener is only null-checked here
                ((Receiver) obj).getClass();
                break;
            case 1:
                ((Receiver) obj).getClass();
                break;
            // Any kind other than 0 or 1 forwards the stored index to a VideoPlayer listener;
            // target must be a Target.
            default:
                Target state = (Target) target;
                VideoPlayer.Listener listener = (VideoPlayer.Listener) obj;
                int mode = Engine.DEFAULT_MODE;
                MediaState media = state.media;
                listener.onEvent(index);
        }
    }

    /**
     * The parameter names are crossed: kind takes index, and the stored index takes size.
     */
    public IndexedCallback(int size, int index, Object value) {
        this.kind = index;
        this.target = value;
        this.index = size;
    }
}

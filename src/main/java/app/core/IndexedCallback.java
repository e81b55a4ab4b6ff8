/*
 * Listener event whose kind picks the action: kinds 0 and 1 only null-check a receiver, while any
 * other kind treats the receiver as a video player listener and passes it the stored index through
 * onEvent.
 */
package app.core;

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
            default:
                // In the default branch target must be a Target and the receiver a
                // VideoPlayer.Listener, or a cast throws ClassCastException before onEvent runs.
                Target state = (Target) target;
                VideoPlayer.Listener listener = (VideoPlayer.Listener) obj;
                MediaState media = state.media;
                listener.onEvent(index);
        }
    }

    public IndexedCallback(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
}

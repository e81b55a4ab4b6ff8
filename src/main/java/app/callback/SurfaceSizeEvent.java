package app.callback;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Reports a surface size, first as width and second as height.
 */
public final class SurfaceSizeEvent implements ListenerSet.Event {

    public final int first;
    public final int second;

    public SurfaceSizeEvent(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSurfaceSizeChanged(first, second);
    }
}

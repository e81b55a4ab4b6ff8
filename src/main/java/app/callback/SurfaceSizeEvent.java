/*
 * Passes a width and height captured at construction, unchanged, to each player listener's surface
 * size callback, so every listener in one dispatch gets identical values.
 */
package app.callback;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Reports a surface size.
 */
public final class SurfaceSizeEvent implements ListenerSet.Event {

    public final int width;
    public final int height;

    public SurfaceSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSurfaceSizeChanged(width, height);
    }
}

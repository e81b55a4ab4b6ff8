/*
 * Passes a repeat mode captured at construction to each player listener, so every listener in one
 * dispatch sees the same value.
 */
package app.callback;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class RepeatModeEvent implements ListenerSet.Event {

    public final int repeatMode;

    public RepeatModeEvent(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRepeatModeChanged(repeatMode);
    }
}

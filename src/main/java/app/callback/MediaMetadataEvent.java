package app.callback;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Reports the player's current metadata to each listener when the event is applied.
 */
public final class MediaMetadataEvent implements EventBridge.Sink, ListenerSet.Event {

    public final ExoPlayerImpl player;

    public MediaMetadataEvent(ExoPlayerImpl player) {
        this.player = player;
    }

    /**
     * mediaMetadata is read when invoke runs, so each listener gets the value at send time, not at
     * construction.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onMediaMetadataChanged(player.mediaMetadata);
    }
}

package app.callback;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Reads the field at apply time: kind 0 suppression reason, 1 player error, others playback state.
 */
public final class PlaybackInfoEvent implements ListenerSet.Event {

    public final int kind;
    public final PlaybackInfo owner;

    public PlaybackInfoEvent(PlaybackInfo owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0: {
                ((Player.Listener) listener).onPlaybackSuppressionReasonChanged(owner.suppressionReason);
                break;
            }
            case 1: {
                ((Player.Listener) listener).onPlayerErrorChanged(owner.playbackError);
                break;
            }
            default: {
                ((Player.Listener) listener).onPlaybackStateChanged(owner.playbackState);
                break;
            }
        }
    }
}

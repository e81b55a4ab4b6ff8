package app.callback;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Reports a playback info field, read when the event is sent: kind 0 the suppression reason, 1 the
 * player error, others the playback state.
 */
public final class PlaybackInfoEvent implements ListenerSet.Event {

    public final int kind;
    public final PlaybackInfo playbackInfo;

    /**
     * Holds the whole PlaybackInfo, so one class can report any of its three fields by kind.
     */
    public PlaybackInfoEvent(PlaybackInfo playbackInfo, int kind) {
        this.kind = kind;
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object listener) {
        // 0 and 1 are the only special kinds; every other value reports the playback state.
        switch (kind) {
            case 0: {
                ((Player.Listener) listener).onPlaybackSuppressionReasonChanged(playbackInfo.suppressionReason);
                break;
            }
            case 1: {
                ((Player.Listener) listener).onPlayerErrorChanged(playbackInfo.playbackError);
                break;
            }
            default: {
                ((Player.Listener) listener).onPlaybackStateChanged(playbackInfo.playbackState);
                break;
            }
        }
    }
}

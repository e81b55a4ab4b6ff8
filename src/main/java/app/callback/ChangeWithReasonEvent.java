/*
 * Delivers one player callback together with a reason code to each listener a listener set visits.
 * The payload is cast by kind only inside invoke, so a payload of the wrong type fails with a
 * ClassCastException at delivery, not at construction.
 */
package app.callback;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Kind 0 reports play-when-ready with its reason; any other kind reports a media item transition
 * with its reason.
 */
public final class ChangeWithReasonEvent implements ListenerSet.Event {

    public final int reason;
    public final Object payload;
    public final int kind;

    public ChangeWithReasonEvent(int reason, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0: {
                // Only the playWhenReady flag is read, and it is read at delivery time.
                PlaybackInfo playbackInfo = (PlaybackInfo) payload;
                ((Player.Listener) listener).onPlayWhenReadyChanged(playbackInfo.playWhenReady, reason);
                break;
            }
            default: {
                // Any kind other than 0, such as 1 or -1, lands here and needs a MediaItem
                // payload.
                MediaItem mediaItem = (MediaItem) payload;
                ((Player.Listener) listener).onMediaItemTransition(mediaItem, reason);
                break;
            }
        }
    }
}

package app.callback;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Kind 0 reports play-when-ready with index as the reason; any other kind reports a media item
 * transition with index as the reason.
 */
public final class ChangeWithReasonEvent implements ListenerSet.Event {

    public final int index;
    public final Object payload;
    public final int kind;

    public ChangeWithReasonEvent(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0: {
                PlaybackInfo y = (PlaybackInfo) payload;
                ((Player.Listener) listener).onPlayWhenReadyChanged(y.playWhenReady, index);
                break;
            }
            default: {
                MediaItem r = (MediaItem) payload;
                ((Player.Listener) listener).onMediaItemTransition(r, index);
                break;
            }
        }
    }
}

package app.callback;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

/** The player whose metadata MediaMetadataEvent reports (media3's internal ExoPlayerImpl). */
public final class ExoPlayerImpl {
    /**
     * Starts as EMPTY rather than null, so an event sent before any update reports empty metadata.
     */
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
    /** The player that listeners are told about: the one the app holds. */
    public Player wrappingPlayer;
}

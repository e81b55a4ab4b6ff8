package app.callback;

import androidx.media3.common.MediaMetadata;

/** The player whose metadata MetricListener reports (media3's internal ExoPlayerImpl). */
public final class PlayerImpl {
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
}

/*
 * Carries the playback state that player events report; all four fields are final and set once in
 * the constructor, so one instance never changes.
 */
package app.callback;

import androidx.media3.common.PlaybackException;

/** The player's playback state that the player events report (media3's internal PlaybackInfo). */
public final class PlaybackInfo {
    public final boolean playWhenReady;
    public final int playbackState;
    /**
     * Stored exactly as passed; no range check is made here.
     */
    public final int suppressionReason;
    public final PlaybackException playbackError;

    public PlaybackInfo(boolean playWhenReady, int playbackState, int suppressionReason, PlaybackException playbackError) {
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        this.suppressionReason = suppressionReason;
        this.playbackError = playbackError;
    }
}

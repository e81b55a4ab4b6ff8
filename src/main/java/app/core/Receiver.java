package app.core;

import androidx.media3.common.VideoSize;

import app.callback.Item;
import app.source.PlaybackInfo;

/**
 * The analytics listener that the playback events in this package reach (media3's AnalyticsListener
 * with the shrinker's trimmed signatures). Each method does nothing unless overridden.
 */
public interface Receiver {

    /** When and where in the playback an event happened (media3's AnalyticsListener.EventTime). */
    final class ReceiverKey {
    }

    /** The bandwidth estimate: load time and bytes loaded. */
    default void report(ReceiverKey key, int totalLoadTimeMs, long totalBytesLoaded) {
    }

    default void onLoadError(PlaybackInfo mediaLoadData) {
    }

    default void onItem(Item item) {
    }

    default void onPlaybackInfo(ReceiverKey key, PlaybackInfo info) {
    }

    default void onSizeChanged(VideoSize size) {
    }
}

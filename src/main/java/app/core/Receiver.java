package app.core;

import androidx.media3.common.VideoSize;

import app.callback.Item;
import app.source.PlaybackInfo;

/**
 * The analytics listener that the playback events in this package reach (media3's AnalyticsListener,
 * as far as these events use it). Each method does nothing unless overridden.
 */
public interface Receiver {

    /** When and where in the playback an event happened (media3's AnalyticsListener.EventTime). */
    final class EventTime {
    }

    /** The bandwidth estimate: load time and bytes loaded. */
    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded) {
    }

    /**
     * With default bodies, a listener overrides only the events it needs and the rest are ignored.
     */
    default void onLoadError(PlaybackInfo mediaLoadData) {
    }

    default void onItem(Item item) {
    }

    default void onPlaybackInfo(EventTime eventTime, PlaybackInfo info) {
    }

    default void onVideoSizeChanged(VideoSize size) {
    }
}

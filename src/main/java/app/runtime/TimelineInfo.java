/*
 * Lets a media3 Timeline.Window be filled from wrapper types. WindowInfo owns one Window, and
 * set() overwrites all of its fields in a single call, unwrapping the media item and the optional
 * live configuration. The key constants name a window's Bundle fields, and isPlaceholder is kept
 * beside the window.
 */
package app.runtime;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

/** media3's Timeline, as far as its windows are restored from Bundles. */
public final class TimelineInfo {

    /** Timeline.Window (kept in window); SINGLE_WINDOW_UID is the single window's uid, the KEY_ values its Bundle keys. */
    public static final class WindowInfo implements Bundleable {
        public static final Object SINGLE_WINDOW_UID = Timeline.Window.SINGLE_WINDOW_UID;
        /**
         * Keys run from index 1 to 13 in radix 36 by Util.intToStringMaxRadix, so KEY_DURATION_US
         * at 10 is "a"; none here uses index 0.
         */
        public static final String KEY_MEDIA_ITEM = Util.intToStringMaxRadix(1), KEY_PRESENTATION_START_TIME_MS = Util.intToStringMaxRadix(2),
                KEY_WINDOW_START_TIME_MS = Util.intToStringMaxRadix(3), KEY_ELAPSED_REALTIME_EPOCH_OFFSET_MS = Util.intToStringMaxRadix(4), KEY_IS_SEEKABLE = Util.intToStringMaxRadix(5),
                KEY_IS_DYNAMIC = Util.intToStringMaxRadix(6), KEY_LIVE_CONFIGURATION = Util.intToStringMaxRadix(7), KEY_IS_PLACEHOLDER = Util.intToStringMaxRadix(8),
                KEY_DEFAULT_POSITION_US = Util.intToStringMaxRadix(9), KEY_DURATION_US = Util.intToStringMaxRadix(10), KEY_FIRST_PERIOD_INDEX = Util.intToStringMaxRadix(11),
                KEY_LAST_PERIOD_INDEX = Util.intToStringMaxRadix(12), KEY_POSITION_IN_FIRST_PERIOD_US = Util.intToStringMaxRadix(13);

        /**
         * There is one Window per WindowInfo, and every set call reuses it, so a second call
         * replaces the first call's values.
         */
        public final Timeline.Window window = new Timeline.Window();
        /** Whether the window is a placeholder (assigned after set(), which clears window's own flag). */
        public boolean isPlaceholder;

        public void set(Object uid, MediaItemInfo item, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, MediaItemInfo.LiveConfigInfo liveConfiguration,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex,
                long positionInFirstPeriodUs) {
            // item must not be null because item.item is read here, while a null liveConfiguration
            // is passed on as null.
            window.set(uid, item.item, manifest, presentationStartTimeMs, windowStartTimeMs,
                    elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic,
                    liveConfiguration == null ? null : liveConfiguration.config, defaultPositionUs, durationUs,
                    firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
        }
    }
}

package app.runtime;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

/** media3's Timeline, as far as its windows are restored from Bundles. */
public final class TimelineInfo {

    /** Timeline.Window (kept in window); N is the single window's uid, P to b0 its Bundle keys. */
    public static final class c_2 implements BundleStorable {
        public static final Object N = Timeline.Window.SINGLE_WINDOW_UID;
        public static final String P = Util.intToStringMaxRadix(1), Q = Util.intToStringMaxRadix(2),
                R = Util.intToStringMaxRadix(3), S = Util.intToStringMaxRadix(4), T = Util.intToStringMaxRadix(5),
                U = Util.intToStringMaxRadix(6), V = Util.intToStringMaxRadix(7), W = Util.intToStringMaxRadix(8),
                X = Util.intToStringMaxRadix(9), Y = Util.intToStringMaxRadix(10), Z = Util.intToStringMaxRadix(11),
                a0 = Util.intToStringMaxRadix(12), b0 = Util.intToStringMaxRadix(13);

        public final Timeline.Window window = new Timeline.Window();
        /** Whether the window is a placeholder (set after b, which clears it in window). */
        public boolean G;

        public void b(Object uid, MediaItemInfo item, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, MediaItemInfo.LiveConfigInfo liveConfiguration,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex,
                long positionInFirstPeriodUs) {
            window.set(uid, item.item, manifest, presentationStartTimeMs, windowStartTimeMs,
                    elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic,
                    liveConfiguration == null ? null : liveConfiguration.config, defaultPositionUs, durationUs,
                    firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
        }
    }
}

/*
 * Wraps media3 media items and their clipping and live configurations so each can be passed where
 * a Bundleable is expected. MediaItemInfo holds a MediaItem, ClippingInfo holds a
 * ClippingConfiguration and mirrors its fields, ClippingPropertiesInfo builds one from plain
 * Builder values through media3's own builder, and LiveConfigInfo holds a LiveConfiguration. The
 * factories restore the wrapped objects from Bundles with media3's fromBundle methods.
 */
package app.runtime;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

/** media3's MediaItem (kept in item), with its clipping and live configurations. */
public final class MediaItemInfo implements Bundleable {
    public static final MediaItemInfo EMPTY = new MediaItemInfo(MediaItem.EMPTY);
    /**
     * Each call builds a new wrapper around the item media3 reads from the Bundle; nothing in this
     * class reads the Bundle itself.
     */
    public static final Bundleable.Factory FACTORY = bundle -> new MediaItemInfo(MediaItem.fromBundle(bundle));

    public final MediaItem item;

    public MediaItemInfo(MediaItem item) {
        this.item = item;
    }

    /** MediaItem.ClippingConfiguration (kept in config); UNSET is the unset one, the KEY_ values its Bundle keys. */
    public static class ClippingInfo implements Bundleable {
        public static final ClippingInfo UNSET = new ClippingInfo(MediaItem.ClippingConfiguration.UNSET);
        /**
         * Each key is the field's index written in radix 36 by Util.intToStringMaxRadix, so 0 to 4
         * give "0" to "4", and an index of 10 would give "a".
         */
        public static final String KEY_START_POSITION_MS = Util.intToStringMaxRadix(0);
        public static final String KEY_END_POSITION_MS = Util.intToStringMaxRadix(1);
        public static final String KEY_RELATIVE_TO_LIVE_WINDOW = Util.intToStringMaxRadix(2);
        public static final String KEY_RELATIVE_TO_DEFAULT_POSITION = Util.intToStringMaxRadix(3);
        public static final String KEY_STARTS_AT_KEY_FRAME = Util.intToStringMaxRadix(4);

        public final MediaItem.ClippingConfiguration config;
        public final long startPositionMs, endPositionMs;
        public final boolean relativeToLiveWindow, relativeToDefaultPosition, startsAtKeyFrame;

        /**
         * The five values are read from config only here, and config is kept as well, so both
         * describe the same clipping.
         */
        public ClippingInfo(MediaItem.ClippingConfiguration config) {
            this.config = config;
            startPositionMs = config.startPositionMs;
            endPositionMs = config.endPositionMs;
            relativeToLiveWindow = config.relativeToLiveWindow;
            relativeToDefaultPosition = config.relativeToDefaultPosition;
            startsAtKeyFrame = config.startsAtKeyFrame;
        }

        /** The values a clipping is built from. */
        public static final class Builder {
            public long startPositionMs, endPositionMs;
            public boolean relativeToLiveWindow, relativeToDefaultPosition, startsAtKeyFrame;
        }
    }

    /** MediaItem.ClippingProperties, built by media3 from the builder's values. */
    public static final class ClippingPropertiesInfo extends ClippingInfo {
        public ClippingPropertiesInfo(ClippingInfo.Builder values) {
            // Puts every builder value on a fresh media3 builder and calls
            // buildClippingProperties, so the super constructor copies its fields from the
            // resulting ClippingProperties, a ClippingConfiguration subclass.
            super(new MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(values.startPositionMs)
                    .setEndPositionMs(values.endPositionMs)
                    .setRelativeToLiveWindow(values.relativeToLiveWindow)
                    .setRelativeToDefaultPosition(values.relativeToDefaultPosition)
                    .setStartsAtKeyFrame(values.startsAtKeyFrame)
                    .buildClippingProperties());
        }
    }

    /** MediaItem.LiveConfiguration (kept in config). */
    public static final class LiveConfigInfo implements Bundleable {
        public static final Bundleable.Factory FACTORY = bundle -> new LiveConfigInfo(MediaItem.LiveConfiguration.fromBundle(bundle));

        public final MediaItem.LiveConfiguration config;

        public LiveConfigInfo(MediaItem.LiveConfiguration config) {
            this.config = config;
        }
    }
}

package d1;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

/** media3's MediaItem (kept in item), with its clipping and live configurations. */
public final class r_2 implements g_2 {
    public static final r_2 B = new r_2(MediaItem.EMPTY);
    public static final g_2.a_2 H = bundle -> new r_2(MediaItem.fromBundle(bundle));

    public final MediaItem item;

    public r_2(MediaItem item) {
        this.item = item;
    }

    /** MediaItem.ClippingConfiguration (kept in config); A is the unset one, B to F its keys. */
    public static class b_2 implements g_2 {
        public static final b_2 A = new b_2(MediaItem.ClippingConfiguration.UNSET);
        public static final String B = Util.intToStringMaxRadix(0);
        public static final String C = Util.intToStringMaxRadix(1);
        public static final String D = Util.intToStringMaxRadix(2);
        public static final String E = Util.intToStringMaxRadix(3);
        public static final String F = Util.intToStringMaxRadix(4);

        public final MediaItem.ClippingConfiguration config;
        /** Start and end in milliseconds. */
        public final long v, w;
        /** Relative to the live window, relative to the default position, starts at a key frame. */
        public final boolean x, y, z;

        public b_2(MediaItem.ClippingConfiguration config) {
            this.config = config;
            v = config.startPositionMs;
            w = config.endPositionMs;
            x = config.relativeToLiveWindow;
            y = config.relativeToDefaultPosition;
            z = config.startsAtKeyFrame;
        }

        /** The values a clipping is built from, in the order of v to z. */
        public static final class a_2 {
            public long a, b;
            public boolean c, d, e;
        }
    }

    /** MediaItem.ClippingProperties, built by media3 from the builder's values. */
    public static final class c_2 extends b_2 {
        public c_2(b_2.a_2 values) {
            super(new MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(values.a)
                    .setEndPositionMs(values.b)
                    .setRelativeToLiveWindow(values.c)
                    .setRelativeToDefaultPosition(values.d)
                    .setStartsAtKeyFrame(values.e)
                    .buildClippingProperties());
        }
    }

    /** MediaItem.LiveConfiguration (kept in config). */
    public static final class e implements g_2 {
        public static final g_2.a_2 G = bundle -> new e(MediaItem.LiveConfiguration.fromBundle(bundle));

        public final MediaItem.LiveConfiguration config;

        public e(MediaItem.LiveConfiguration config) {
            this.config = config;
        }
    }
}

package g1;

import androidx.media3.common.util.Util;

/** media3's Util: a is the device's SDK level. */
public final class c0_2 {
    public static final int a = Util.SDK_INT;
}

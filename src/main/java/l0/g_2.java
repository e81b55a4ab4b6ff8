package l0;

import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

/** MarginLayoutParamsCompat under the names R8 gave it. */
public final class g_2 {
    public static int b(ViewGroup.MarginLayoutParams params) {
        return MarginLayoutParamsCompat.getMarginEnd(params);
    }

    public static int c(ViewGroup.MarginLayoutParams params) {
        return MarginLayoutParamsCompat.getMarginStart(params);
    }
}

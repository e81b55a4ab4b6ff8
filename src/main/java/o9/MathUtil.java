package o9;

import kotlin.math.MathKt;

/** kotlin.math's roundToInt under another name. */
public final class MathUtil {
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}

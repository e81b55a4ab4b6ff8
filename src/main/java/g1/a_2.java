package g1;

import androidx.media3.common.util.Assertions;

/** media3's Assertions: b is checkArgument. */
public final class a_2 {
    public static void b(boolean expression) {
        Assertions.checkArgument(expression);
    }
}

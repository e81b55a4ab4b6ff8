package d1;

import androidx.media3.common.HeartRating;
import androidx.media3.common.util.Util;

/** media3's HeartRating: z keys whether it is rated, A whether it is a heart. */
public final class p_2 extends c0_2 {
    public static final String z = Util.intToStringMaxRadix(1);
    public static final String A = Util.intToStringMaxRadix(2);

    public p_2() {
        super(new HeartRating());
    }

    public p_2(boolean isHeart) {
        super(new HeartRating(isHeart));
    }
}

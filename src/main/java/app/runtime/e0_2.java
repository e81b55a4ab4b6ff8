package app.runtime;

import androidx.media3.common.ThumbRating;
import androidx.media3.common.util.Util;

/** media3's ThumbRating: z keys whether it is rated, A whether the thumb is up. */
public final class e0_2 extends RatingInfo {
    public static final String z = Util.intToStringMaxRadix(1);
    public static final String A = Util.intToStringMaxRadix(2);

    public e0_2() {
        super(new ThumbRating());
    }

    public e0_2(boolean isThumbsUp) {
        super(new ThumbRating(isThumbsUp));
    }
}

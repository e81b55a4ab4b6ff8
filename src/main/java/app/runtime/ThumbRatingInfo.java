package app.runtime;

import androidx.media3.common.ThumbRating;
import androidx.media3.common.util.Util;

/** media3's ThumbRating: z keys whether it is rated, A whether the thumb is up. */
public final class ThumbRatingInfo extends RatingInfo {
    public static final String z = Util.intToStringMaxRadix(1);
    public static final String A = Util.intToStringMaxRadix(2);

    public ThumbRatingInfo() {
        super(new ThumbRating());
    }

    public ThumbRatingInfo(boolean isThumbsUp) {
        super(new ThumbRating(isThumbsUp));
    }
}

package app.runtime;

import androidx.media3.common.HeartRating;
import androidx.media3.common.util.Util;

/** media3's HeartRating: KEY_RATED keys whether it is rated, KEY_IS_HEART whether it is a heart. */
public final class HeartRatingInfo extends RatingInfo {
    public static final String KEY_RATED = Util.intToStringMaxRadix(1);
    public static final String KEY_IS_HEART = Util.intToStringMaxRadix(2);

    /**
     * Builds an unrated heart rating. The boolean constructor builds a rated one, either heart or
     * not heart.
     */
    public HeartRatingInfo() {
        super(new HeartRating());
    }

    public HeartRatingInfo(boolean isHeart) {
        super(new HeartRating(isHeart));
    }
}

package app.runtime;

import androidx.media3.common.ThumbRating;
import androidx.media3.common.util.Util;

/** media3's ThumbRating: KEY_RATED keys whether it is rated, KEY_IS_THUMBS_UP whether the thumb is up. */
public final class ThumbRatingInfo extends RatingInfo {
    public static final String KEY_RATED = Util.intToStringMaxRadix(1);
    public static final String KEY_IS_THUMBS_UP = Util.intToStringMaxRadix(2);

    /**
     * An unrated thumb rating.
     */
    public ThumbRatingInfo() {
        super(new ThumbRating());
    }

    /**
     * A rated thumb: true for up, false for down.
     */
    public ThumbRatingInfo(boolean isThumbsUp) {
        super(new ThumbRating(isThumbsUp));
    }
}

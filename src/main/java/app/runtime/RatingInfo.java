package app.runtime;

import androidx.media3.common.Rating;
import androidx.media3.common.util.Util;

/** media3's Rating (kept in rating); KEY_RATING_TYPE is the Bundle key of the rating's kind. */
public class RatingInfo implements Bundleable {
    /**
     * The index 0 in radix 36.
     */
    public static final String KEY_RATING_TYPE = Util.intToStringMaxRadix(0);
    /** Restores a rating of any kind: media3 reads the kind under KEY_RATING_TYPE. */
    public static final Bundleable.Factory FACTORY = bundle -> new RatingInfo(Rating.fromBundle(bundle));

    public final Rating rating;

    /**
     * Any Rating kind is kept as given. Subclasses pass their own kind up.
     */
    public RatingInfo(Rating rating) {
        this.rating = rating;
    }
}

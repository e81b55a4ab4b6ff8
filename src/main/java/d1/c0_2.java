package d1;

import app.runtime.BundleStorable;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Util;

/** media3's Rating (kept in rating); KEY_RATING_TYPE is the Bundle key of the rating's kind. */
public class c0_2 implements BundleStorable {
    public static final String KEY_RATING_TYPE = Util.intToStringMaxRadix(0);
    /** Restores a rating of any kind: media3 reads the kind under KEY_RATING_TYPE. */
    public static final BundleStorable.Factory FACTORY = bundle -> new c0_2(Rating.fromBundle(bundle));

    public final Rating rating;

    public c0_2(Rating rating) {
        this.rating = rating;
    }
}

package d1;

import androidx.media3.common.Rating;
import androidx.media3.common.util.Util;

/** media3's Rating (kept in rating); v is the key of the rating's kind, under KEY_SCORE_TYPE for app.runtime. */
public class c0_2 implements g_2 {
    public static final String v = Util.intToStringMaxRadix(0);
    public static final String KEY_SCORE_TYPE = v;
    /** Restores a rating of any kind: media3 reads the kind under v. */
    public static final g_2.a_2 w = bundle -> new c0_2(Rating.fromBundle(bundle));

    public final Rating rating;

    public c0_2(Rating rating) {
        this.rating = rating;
    }
}

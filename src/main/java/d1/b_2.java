package d1;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.util.Util;

/** media3's AdPlaybackState as restored from its Bundle: the ad groups and the content's positions. */
public final class b_2 implements g_2 {
    public static final String D = Util.intToStringMaxRadix(1);
    public static final String E = Util.intToStringMaxRadix(2);
    public static final String F = Util.intToStringMaxRadix(3);
    public static final String G = Util.intToStringMaxRadix(4);

    public final Object adsId;
    public final a_2[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public b_2(Object adsId, a_2[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    /** One ad group, restored by media3 (AdPlaybackState.AdGroup). */
    public static final class a_2 implements g_2 {
        public static final g_2.a_2 L = bundle -> new b_2.a_2(AdPlaybackState.AdGroup.fromBundle(bundle));

        public final AdPlaybackState.AdGroup group;

        public a_2(AdPlaybackState.AdGroup group) {
            this.group = group;
        }
    }
}

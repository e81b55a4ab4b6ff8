/*
 * Holds an ad playback state as read back from a Bundle: the ads id, the ad groups, the resume
 * position, the content duration and the count of removed groups. The four KEY_ constants name the
 * Bundle entries. AdGroupInfo.FACTORY rebuilds each group through media3 and keeps the real
 * AdGroup.
 */
package app.runtime;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.util.Util;

/** media3's AdPlaybackState as restored from its Bundle: the ad groups and the content's positions. */
public final class AdPlaybackInfo implements Bundleable {
    /**
     * intToStringMaxRadix writes the number in base 36, so these four keys are just "1" to "4".
     */
    public static final String KEY_AD_GROUPS = Util.intToStringMaxRadix(1);
    public static final String KEY_AD_RESUME_POSITION_US = Util.intToStringMaxRadix(2);
    public static final String KEY_CONTENT_DURATION_US = Util.intToStringMaxRadix(3);
    public static final String KEY_REMOVED_AD_GROUP_COUNT = Util.intToStringMaxRadix(4);

    public final Object adsId;
    public final AdGroupInfo[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    /**
     * All values, including the adGroups array, are stored exactly as passed.
     */
    public AdPlaybackInfo(Object adsId, AdGroupInfo[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    /** One ad group, restored by media3 (AdPlaybackState.AdGroup). */
    public static final class AdGroupInfo implements Bundleable {
        /**
         * The Bundle goes straight to AdGroup.fromBundle, and the wrapper keeps the group media3
         * returns.
         */
        public static final Bundleable.Factory FACTORY = bundle -> new AdGroupInfo(AdPlaybackState.AdGroup.fromBundle(bundle));

        public final AdPlaybackState.AdGroup group;

        public AdGroupInfo(AdPlaybackState.AdGroup group) {
            this.group = group;
        }
    }
}

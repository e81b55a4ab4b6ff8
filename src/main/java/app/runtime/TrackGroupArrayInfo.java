/*
 * Builds a media3 TrackGroupArray from TrackGroupInfo wrappers, taking each one's group with
 * getGroup() in argument order.
 */
package app.runtime;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.TrackGroupArray;

/** media3's TrackGroupArray (kept in array); KEY_TRACK_GROUPS is the Bundle key of its groups. */
public final class TrackGroupArrayInfo implements Bundleable {
    public static final String KEY_TRACK_GROUPS = Util.intToStringMaxRadix(0);

    public final TrackGroupArray array;

    /**
     * With no arguments the array has zero groups; a null element fails when getGroup() is called
     * on it.
     */
    public TrackGroupArrayInfo(TrackGroupInfo... groups) {
        TrackGroup[] trackGroups = new TrackGroup[groups.length];
        for (int i = 0; i < groups.length; i++) {
            trackGroups[i] = groups[i].getGroup();
        }
        array = new TrackGroupArray(trackGroups);
    }
}

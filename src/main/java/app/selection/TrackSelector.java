package app.selection;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

/** media3's DefaultTrackSelector as its text-track factory uses it. */
public final class TrackSelector {
    /** Orders format values such as bitrates; an unset value (-1) comes first. */
    public static final Ordering<Integer> FORMAT_ORDER = new Ordering<Integer>() {
        @Override
        public int compare(Integer first, Integer second) {
            // Unboxes both values, so a null value throws. -1 sorts below any real value.
            return Integer.compare(first, second);
        }
    };

    public interface TrackInfo {
        /** Makes the infos of a group's tracks for one renderer. */
        interface TrackFactory {
            /**
             * formatSupport holds one entry per track of group, in the group's track order.
             */
            ImmutableList create(int rendererIndex, TrackGroup group, int[] formatSupport);
        }
    }

    /** One text track of a group, as a candidate for selection. */
    public static final class TrackGroupItem {
        public final int rendererIndex;
        public final int trackIndex;
        public final Format format;

        /**
         * Only the renderer index, the track index and its format are kept.
         */
        public TrackGroupItem(int rendererIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters parameters, int formatSupport, String selectedAudioLanguage) {
            this.rendererIndex = rendererIndex;
            this.trackIndex = trackIndex;
            // trackIndex must lie within the group, or getFormat throws.
            this.format = group.getFormat(trackIndex);
        }
    }
}

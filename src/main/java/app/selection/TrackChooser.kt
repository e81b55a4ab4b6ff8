/*
 * Wraps media3's SelectionOverride so it can be handled as a Bundleable, with the Bundle keys of
 * its three fields.
 */
package app.selection

import androidx.media3.common.util.Util
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.runtime.Bundleable

/** media3's DefaultTrackSelector, as far as its overrides are restored. */
object TrackChooser {
    /** DefaultTrackSelector.SelectionOverride. */
    class GroupOverride(groupIndex: Int, type: Int, tracks: IntArray) : Bundleable {
        /**
         * The constructor takes the type before the tracks, but SelectionOverride wants the tracks
         * second, so the order is swapped here.
         */
        val override = DefaultTrackSelector.SelectionOverride(groupIndex, tracks, type)

        companion object {
            val KEY_GROUP_INDEX: String = Util.intToStringMaxRadix(0)
            val KEY_TRACKS: String = Util.intToStringMaxRadix(1)
            val KEY_TYPE: String = Util.intToStringMaxRadix(2)
        }
    }
}

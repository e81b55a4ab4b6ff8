package app.dispatch

import android.os.Bundle
import androidx.media3.common.TrackGroup
import com.facebook.internal.FeatureManager
import app.runtime.Bundleable
import app.runtime.TrackGroupInfo
import com.facebook.internal.instrument.errorreport.ErrorReportHandler

/** A merged lambda class: it restores track groups and, as the error-report feature's callback, turns error reports on. */
class CallbackDispatcher : Bundleable.Factory, FeatureManager.Callback {
    /**
     * A null bundle throws NullPointerException at the !! before TrackGroup reads it.
     */
    override fun fromBundle(bundle: Bundle?): Bundleable = TrackGroupInfo(TrackGroup.fromBundle(bundle!!))

    /**
     * A false result leaves error reports as they are; nothing is turned off.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            ErrorReportHandler.enable()
        }
    }
}

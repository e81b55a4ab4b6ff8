package app.dispatch

import app.executor.ModeDispatcher
import com.facebook.internal.FeatureManager

/** A feature callback handed on to app.executor.ModeDispatcher (mode 21 is the crash-report one). */
class TaskDispatcher(@JvmField val mode: Int) : FeatureManager.Callback {
    /**
     * A new ModeDispatcher is made for each result; none is kept.
     */
    override fun onCompleted(enabled: Boolean) = ModeDispatcher(mode).onCompleted(enabled)
}

package app.runtime

import com.facebook.appevents.ml.ModelManager

/** A Runnable of Facebook's app events; kind 2 starts the on-device models. */
class AnalyticsTask(@JvmField val kind: Int) : Runnable {
    override fun run() {
        // Any other kind does nothing.
        if (kind == 2) {
            ModelManager.enable()
        }
    }
}

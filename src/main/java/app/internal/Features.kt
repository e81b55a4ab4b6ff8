package app.internal

import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility

/** Facebook's FeatureManager, as far as the instrument features are named here. */
object FeatureRegistry {
    /** Told whether a feature is enabled. */
    interface Callback : FeatureManager.Callback

    enum class Feature { CrashReport, ErrorReport, AnrReport }
}

class FeatureRequest(val callback: FeatureRegistry.Callback, val feature: FeatureRegistry.Feature)

object FeatureChecks {
    /** Asks Facebook whether the feature is enabled and tells the request's callback. */
    fun checkFeature(request: FeatureRequest) =
        FeatureManager.checkFeature(FeatureManager.Feature.valueOf(request.feature.name), request.callback)
}

object RuntimeUtil {
    fun runInBackground(task: Runnable) = Utility.runOnNonUiThread(task)
}

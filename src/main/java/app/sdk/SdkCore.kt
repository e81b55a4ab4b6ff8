package app.sdk

/** A flag that a Facebook feature callback sets once the feature is enabled. */
object SdkCore {
    /**
     * Starts false and stays false until the callback sets it.
     */
    var extraFeatureEnabled = false
}

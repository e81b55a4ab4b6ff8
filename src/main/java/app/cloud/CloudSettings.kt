package app.cloud

import com.facebook.appevents.cloudbridge.AppEventsCAPIManager

/** Facebook's AppEventsCAPIManager settings: TAG is its log tag. */
object CloudSettings {
    /**
     * Nullable because Class.getCanonicalName can return null.
     */
    val TAG: String? = AppEventsCAPIManager::class.java.canonicalName
}

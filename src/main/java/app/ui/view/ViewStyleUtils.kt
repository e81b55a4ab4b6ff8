package app.ui.view

import android.os.Build
import com.braletor.common.ContextProvider

/** What the app sends about itself and the device: its version, the model and the device id. */
object ViewStyleUtils {
    @JvmField val versionLazy: Lazy<String> = lazy {
        // Read only on first use; ContextProvider.context must be set by then, or this throws.
        val context = ContextProvider.context!!
        // A null versionName reads as an empty string.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
    /** The device id: CoinManager passes it where the order takes the device id, as BillingBaseActivity does. */
    @JvmField val title = DeviceInfo.deviceId
    @JvmStatic fun model(): String = Build.MODEL
    /** The IMEI cannot be read; the app's device id stands for it. */
    @JvmStatic fun imei() = DeviceInfo.deviceId.value
}

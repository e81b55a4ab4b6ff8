package app.ui.view

import deviceid.YaidManager

/** The device id that deviceid.YaidManager keeps. */
object DeviceInfo {
    /** Read anew each time: the id comes from the server some time after the start. */
    @JvmField val deviceId: Lazy<String> = object : Lazy<String> {
        override val value: String get() = YaidManager.getInstance().getYaid()
        // Always reports initialized, so callers read value at once; the value may change between
        // reads.
        override fun isInitialized() = true
    }
}

val deviceId get() = DeviceInfo.deviceId

package app.reports.model

import java.nio.charset.Charset

/** Crashlytics' report model: CHARSET is the charset of its texts. */
object ReportModel {
    /**
     * Texts are encoded and decoded as UTF-8.
     */
    val CHARSET: Charset = Charsets.UTF_8
}

/** A library loaded in the crashed process. */
data class BinaryImage(val name: String?, val size: Long, val uuid: String?, val baseAddress: Long) {
    class Builder {
        var name: String? = null
        /**
         * Fields that are never set build as null names and zero size and address.
         */
        var size = 0L
        var uuid: String? = null
        var baseAddress = 0L

        fun build() = BinaryImage(name, size, uuid, baseAddress)
    }
}

/** The build id of a native library for one architecture. */
data class BuildIdInfo(val arch: String?, val libraryName: String?, val buildId: String?)

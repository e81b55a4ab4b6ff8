package app.components

import android.content.Context

/** Firebase's LibraryVersionComponent, as far as its version readers are named here. */
object VersionComponent {
    /** Reads a library's version from the app's context. */
    fun interface VersionReader {
        fun extract(context: Context?): String
    }
}

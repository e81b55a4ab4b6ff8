package app.startup

import android.content.SharedPreferences

/** The app's startup components, as far as their saved settings are committed. */
object StartupRegistry {
    /**
     * Holds the editor whose changes are to be committed.
     */
    class AppStartupComponent(val editor: SharedPreferences.Editor)
}

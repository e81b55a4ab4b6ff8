package app.sdk;

import com.facebook.UserSettingsManager;
import com.facebook.internal.Validate;

/** Facebook's UserSettingsManager as the startup reads it. */
public final class Settings {
    public static final Settings INSTANCE = new Settings();
    /** Whether the app lets the SDK log app events on its own. */
    public static final Flag allowed = new Flag();

    /** The settings are read once the SDK is initialized; before that this fails. */
    public void load() {
        Validate.sdkInitialized();
    }

    public static final class Flag {
        public boolean isEnabled() {
            return UserSettingsManager.getAutoLogAppEventsEnabled();
        }
    }
}

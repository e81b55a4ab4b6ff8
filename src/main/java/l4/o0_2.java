package l4;

import com.facebook.FacebookSdk;

/** Facebook's UserSettingsManager under its shrunk name: b tells whether app events are logged automatically. */
public final class o0_2 {
    public static boolean b() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}

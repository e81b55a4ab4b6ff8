package t3;

import android.webkit.WebSettings;

/** androidx.webkit's ApiHelperForQ under its R8 name: d is the framework's setForceDark. */
public final class d_2 {
    @SuppressWarnings("deprecation")
    public static void d(WebSettings settings, int forceDark) {
        settings.setForceDark(forceDark);
    }
}

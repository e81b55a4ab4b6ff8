package t3;

import android.os.Build;

import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/** androidx.webkit's ApiFeature under its R8 name. */
public final class a_2 {
    /** A feature that Android has from Q on (b) or that the WebView APK declares (c). */
    public static final class h_2 {
        private final String feature;

        h_2(String feature) {
            this.feature = feature;
        }

        public boolean b() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }

        public boolean c() {
            return BoundaryInterfaceReflectionUtil.containsFeature(WebViewGlueCommunicator.getFactory().getWebViewFeatures(), feature);
        }
    }
}

package app.movie.ui;

import android.os.Build;

import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/** androidx.webkit's ApiFeature, which webkit 1.4.0 does not have. */
public final class ApiFeature {
    /** A feature that Android has from Q on (isSupportedByFramework) or that the WebView APK declares (isSupportedByWebView). */
    public static final class Feature {
        private final String feature;

        Feature(String feature) {
            this.feature = feature;
        }

        public boolean isSupportedByFramework() {
            // Only the platform level is checked; the feature name is not used, so every Feature
            // gives the same answer from Q on.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }

        public boolean isSupportedByWebView() {
            // Asks the installed WebView for its declared features on every call; nothing is
            // cached.
            return BoundaryInterfaceReflectionUtil.containsFeature(WebViewGlueCommunicator.getFactory().getWebViewFeatures(), feature);
        }
    }
}

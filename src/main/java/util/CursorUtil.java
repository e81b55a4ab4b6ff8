package util;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.webkit.WebViewFeature;

import app.ui.view.ViewsKt;

/** The view members of this R8-merged class: dp to px and coroutine scopes, handed on to app.ui.view. */
public final class CursorUtil {
    public static int toPixels(Number dp) {
        return ViewsKt.dpToPx(dp);
    }

    public static int dp(Number dp) {
        return ViewsKt.dpToPx(dp);
    }

    public static int toPx(Number dp) {
        return ViewsKt.dpToPx(dp);
    }

    public static int dpToPx(Number dp) {
        return ViewsKt.dpToPx(dp);
    }

    public static float dpFloat(Number dp) {
        return ViewsKt.dpToPxFloat(dp);
    }

    public static float toPxFloat(Number dp) {
        return ViewsKt.dpToPxFloat(dp);
    }

    public static float dpToPxFloat(Number dp) {
        return ViewsKt.dpToPxFloat(dp);
    }

    public static LifecycleCoroutineScope getViewScope(View view) {
        return ViewsKt.getViewScope(view);
    }

    public static LifecycleCoroutineScope getViewModelScope(View view) {
        return ViewsKt.getViewScope(view);
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** WebViewFeature.isFeatureSupported; algorithmic darkening, newer than webkit 1.4.0, is asked of the WebView APK. */
    public static boolean isFeatureEnabled(String feature) {
        return "ALGORITHMIC_DARKENING".equals(feature) ? t3.g_2.a.c() : WebViewFeature.isFeatureSupported(feature);
    }

    /** The stats SDK's log lines. */
    public static void log(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logMessage(String tag, String message) {
        Log.w(tag, message);
    }
}

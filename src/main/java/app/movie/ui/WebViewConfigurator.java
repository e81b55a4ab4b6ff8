/*
 * Prepares each WebView for WebPageAdapter's pages. It first turns on dark rendering where that is
 * supported, then sets caching, zoom, storage and viewport options and attaches a WebChromeClient.
 * The user agent gets a marker followed by the app's version code, read through the package
 * manager of the container's context. Any throwable, including the checked exception
 * getPackageInfo declares, is rethrown unchanged through sneakyThrow.
 */
package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewConfigurator extends Lambda implements Function1 {
    public final ViewGroup container;

    public WebViewConfigurator(ViewGroup container) {
        super(1);
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            WebView $this$webView = (WebView) o;
            Intrinsics.checkNotNullParameter($this$webView, "$this$webView");
            // Algorithmic darkening is preferred. Force dark is tried only when algorithmic
            // darkening is unsupported, and neither is applied when both are unsupported.
            if (DarkeningFeatures.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
                WebSettings darkeningSettings = $this$webView.getSettings();
                if (!DarkeningFeatures.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
                    throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                }
                ((WebSettingsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class,
                        CompatConverter.Holder.INSTANCE.converter.convertSettings(darkeningSettings)))
                        .setAlgorithmicDarkeningAllowed(true);
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettings forceDarkSettings = $this$webView.getSettings();
                ApiFeature.Feature forceDark = DarkeningFeatures.FORCE_DARK;
                // The platform setting is used when the framework supports force dark; otherwise
                // the WebView boundary interface is used, and the throw is left for the case where
                // neither supports it.
                if (forceDark.isSupportedByFramework()) {
                    forceDarkSettings.setForceDark(WebSettings.FORCE_DARK_ON);
                } else if (forceDark.isSupportedByWebView()) {
                    ((WebSettingsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class,
                            CompatConverter.Holder.INSTANCE.converter.convertSettings(forceDarkSettings)))
                            .setForceDark(WebSettingsCompat.FORCE_DARK_ON);
                } else {
                    throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                }
            }
            WebSettings settings = $this$webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "settings");
            Context context = this.container.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            // Every load goes to the network.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            String userAgentString = settings.getUserAgentString();
            // Appends a space, a fixed marker and versionCode to the default agent string, e.g.
            // the marker is followed by 42 for version code 42.
            settings.setUserAgentString(userAgentString + " Flicker#"
                    + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            settings.setBuiltInZoomControls(false);
            settings.setSaveFormData(false);
            settings.setSupportZoom(false);
            settings.setGeolocationEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setSupportZoom(true);
            settings.setDatabaseEnabled(false);
            settings.setDefaultTextEncodingName("utf-8");
            // A wide viewport combined with overview mode lays pages out at their declared width
            // and zooms them out to fit the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            // Turns off the overscroll effect at the edges of the page.
            $this$webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            $this$webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            $this$webView.setWebChromeClient(new WebChromeClient());
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow throws the original throwable itself, so callers see the real exception
            // type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never raises ClassCastException, and checked
        // exceptions escape without a throws clause on the caller.
        throw (T) thrown;
    }
}

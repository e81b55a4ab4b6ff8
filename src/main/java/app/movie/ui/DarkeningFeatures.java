package app.movie.ui;

import app.movie.ui.ApiFeature.Feature;

/** androidx.webkit's WebViewFeatureInternal, as far as the two darkening features WebViewConfigurator checks. */
public final class DarkeningFeatures {
    /**
     * The names must match the WebView's feature strings exactly; isSupportedByWebView passes them
     * on as given.
     */
    public static final Feature ALGORITHMIC_DARKENING = new Feature("ALGORITHMIC_DARKENING");
    public static final Feature FORCE_DARK = new Feature("FORCE_DARK");
}

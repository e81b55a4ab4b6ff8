package t3;

import t3.a_2.Feature;

/** androidx.webkit's WebViewFeatureInternal, as far as the two darkening features WebViewConfigurator checks. */
public final class g_2 {
    public static final Feature ALGORITHMIC_DARKENING = new Feature("ALGORITHMIC_DARKENING");
    public static final Feature FORCE_DARK = new Feature("FORCE_DARK");
}

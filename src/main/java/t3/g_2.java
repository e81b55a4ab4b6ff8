package t3;

/** androidx.webkit's WebViewFeatureInternal, as far as the two darkening features WebViewConfigurator checks. */
public final class g_2 {
    public static final a_2.Feature ALGORITHMIC_DARKENING = new a_2.Feature("ALGORITHMIC_DARKENING");
    public static final a_2.Feature FORCE_DARK = new a_2.Feature("FORCE_DARK");
}

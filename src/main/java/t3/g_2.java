package t3;

/** androidx.webkit's WebViewFeatureInternal under its R8 name: the two darkening features WebViewConfigurator checks. */
public final class g_2 {
    public static final a_2.h_2 a = new a_2.h_2("ALGORITHMIC_DARKENING");
    public static final a_2.h_2 b = new a_2.h_2("FORCE_DARK");
}

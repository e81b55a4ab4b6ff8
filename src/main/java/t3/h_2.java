package t3;

import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** androidx.webkit's WebViewGlueCommunicator under its R8 name: a_2.a.v is the WebView APK's converter, made on first use. */
public final class h_2 {
    public final WebkitToCompatConverterBoundaryInterface v = WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter();

    public static final class a_2 {
        public static final h_2 a = new h_2();
    }
}

package t3;

import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** androidx.webkit's WebViewGlueCommunicator compat converter: Holder.INSTANCE.converter is the WebView APK's converter, made on first use. */
public final class h_2 {
    public final WebkitToCompatConverterBoundaryInterface converter = WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter();

    public static final class Holder {
        public static final h_2 INSTANCE = new h_2();
    }
}

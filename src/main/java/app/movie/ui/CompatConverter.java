package app.movie.ui;

import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** androidx.webkit's WebViewGlueCommunicator compat converter: Holder.INSTANCE.converter is the WebView APK's converter, made on first use. */
public final class CompatConverter {
    /**
     * Fetched once, when Holder is first used. Class initialisation makes this lazy and runs it
     * only once.
     */
    public final WebkitToCompatConverterBoundaryInterface converter = WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter();

    public static final class Holder {
        public static final CompatConverter INSTANCE = new CompatConverter();
    }
}

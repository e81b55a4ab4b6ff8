/*
 * Styles a TextView as the offline message: the no-network text, an icon set through
 * ViewMarginUtils.setDrawableWithPadding with a 12dp gap, centred 12sp text in the text_2 theme
 * colour, 40dp side padding and 1.2x line spacing. LoadingErrorView applies it through the shared
 * INSTANCE.
 */
package app.movie.ui;

import android.view.Gravity;
import android.widget.TextView;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;

import com.drama.movie.love.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoNetworkTextStyler extends Lambda implements Function1 {
    public static final NoNetworkTextStyler INSTANCE = new NoNetworkTextStyler();

    public NoNetworkTextStyler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setPadding(ViewsKt.dpToPx(40), 0, ViewsKt.dpToPx(40), 0);
        textView.setText(R.string.no_network);
        ViewMarginUtils.setDrawableWithPadding(textView, R.drawable.ic_no_network, ViewsKt.dpToPx(12));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12.0f);
        textView.setTextColor(ViewExtensionsKt.getThemeColor(textView, R.color.text_2));
        textView.setLineSpacing(0.0f, 1.2f);
        return Unit.INSTANCE;
    }
}

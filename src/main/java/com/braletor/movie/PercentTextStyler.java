package com.braletor.movie;

import android.widget.TextView;

import com.drama.movie.love.R;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Styles the watched-percent text: small secondary-colour text with 12dp side margins and a 6dp top
 * margin.
 */
public final class PercentTextStyler extends Lambda implements Function1 {
    public static final PercentTextStyler INSTANCE = new PercentTextStyler();

    public PercentTextStyler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The 6dp top margin separates this from the title in the layout.
        ViewMarginUtils.setMargins(textView, ViewsKt.dpToPx(12), ViewsKt.dpToPx(6), ViewsKt.dpToPx(12), 0, 8);
        textView.setTextColor(ViewExtensionsKt.getThemeColor(textView, R.color.text_2));
        textView.setTextSize(10.0f);
        return Unit.INSTANCE;
    }
}

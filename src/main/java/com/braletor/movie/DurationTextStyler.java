/*
 * Styles the duration label that HistoryItemView lays over the cover's lower right corner, just
 * above the progress bar: 5dp right and 2dp bottom margins, white text (ARGB value -1) and a 10sp
 * size.
 */
package com.braletor.movie;

import android.widget.TextView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationTextStyler extends Lambda implements Function1 {
    public static final DurationTextStyler INSTANCE = new DurationTextStyler();

    public DurationTextStyler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        ViewMarginUtils.setMargins(textView, 0, 0, ViewsKt.dpToPx(5), ViewsKt.dpToPx(2), 3);
        textView.setTextColor(-1);
        textView.setTextSize(10.0f);
        return Unit.INSTANCE;
    }
}

package com.braletor.movie;

import android.graphics.Typeface;
import android.widget.TextView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Styles the episode title: white, 14sp medium sans-serif, with 12dp horizontal margins.
 */
public final class TitleTextStyler extends Lambda implements Function1 {
    public static final TitleTextStyler INSTANCE = new TitleTextStyler();

    public TitleTextStyler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        ViewMarginUtils.setMargins(textView, ViewsKt.dpToPx(12), 0, ViewsKt.dpToPx(12), 0, 10);
        textView.setTextColor(-1);
        textView.setTextSize(14.0f);
        // The medium weight comes from the family name.
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        return Unit.INSTANCE;
    }
}

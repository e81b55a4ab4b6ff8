/*
 * Styles a one-line row title: a 16 dp left margin, white 18 sp medium sans-serif, no font
 * padding, and ellipsized at the end.
 */
package app.movie.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import app.ui.view.ViewMarginUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewsKt;

public final class TitleTextInit extends Lambda<Unit> implements Function1<TextView, Unit> {
    public static final TitleTextInit instance = new TitleTextInit();

    public TitleTextInit() {
        super(1);
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        ViewMarginUtils.setMargins(textView, ViewsKt.dpToPx(16), 0, 0, 0, 14);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18.0f);
        // Dropping font padding trims the extra space above and below the glyphs from the measured
        // height.
        textView.setIncludeFontPadding(false);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // A title too long for its width ends in an ellipsis instead of wrapping.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return Unit.INSTANCE;
    }
}

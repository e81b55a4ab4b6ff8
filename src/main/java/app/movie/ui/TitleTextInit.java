package app.movie.ui;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import app.ui.view.ViewMarginUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewsKt;

/**
 * Title style: white single-line 18 sp medium text, cut with an ellipsis at the end.
 */
public final class TitleTextInit extends Lambda<Unit> implements Function1<TextView, Unit> {
    public static final TitleTextInit instance = new TitleTextInit();

    public TitleTextInit() {
        super(1);
    }

    @Override
    public final Unit invoke(TextView textView) {
        TextView textView2 = textView;
        Intrinsics.checkNotNullParameter(textView2, "$this$textView");
        ViewMarginUtils.setMargins(textView2, ViewsKt.dpToPx(16), 0, 0, 0, 14);
        textView2.setTextColor(-1);
        textView2.setTextSize(18.0f);
        // Turning off font padding keeps the measured height equal to the text, which the vertical
        // centring in onLayout relies on.
        textView2.setIncludeFontPadding(false);
        textView2.setTypeface(Typeface.create("sans-serif-medium", 0));
        textView2.setMaxLines(1);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        return Unit.INSTANCE;
    }
}

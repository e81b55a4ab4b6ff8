package app.movie.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import com.drama.movie.love.R;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Styles the About app name text: 18dp top padding, 26sp white black-weight sans-serif, app name
 * string.
 */
public final class AboutAppNameInit extends Lambda implements Function1 {
    public static final AboutAppNameInit instance = new AboutAppNameInit();

    public AboutAppNameInit() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextView appNameText = (TextView) obj;
        Intrinsics.checkNotNullParameter(appNameText, "$this$textView");
        // 13 is a flag value passed to the padding helper alongside the single top value given.
        ViewMarginUtils.setMargins(appNameText, 0, ViewsKt.dpToPx(18), 0, 0, 13);
        appNameText.setText(R.string.app_name);
        appNameText.setTextSize(26.0f);
        appNameText.setTextColor(-1);
        appNameText.setTypeface(Typeface.create("sans-serif-black", 0));
        return Unit.INSTANCE;
    }
}

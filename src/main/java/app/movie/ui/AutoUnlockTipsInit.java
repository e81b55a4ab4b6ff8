/*
 * Function applied to a new TextView to style the auto-unlock tips: 16 dp padding on every side,
 * the tips string, centred gravity, 12 sp text and the text_2 theme colour.
 */
package app.movie.ui;

import android.view.Gravity;
import android.widget.TextView;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewsKt;
import com.drama.movie.love.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AutoUnlockTipsInit extends Lambda implements Function1 {
    /**
     * One shared instance serves every row, since the function keeps no state of its own.
     */
    public static final AutoUnlockTipsInit INSTANCE = new AutoUnlockTipsInit();

    @Override
    public final Object invoke(Object receiver) {
        TextView textView = (TextView) receiver;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        Integer padding = 16;
        textView.setPadding(ViewsKt.dpToPx(padding), ViewsKt.dpToPx(padding), ViewsKt.dpToPx(padding), ViewsKt.dpToPx(padding));
        textView.setText(R.string.auto_unlock_tips);
        textView.setGravity(Gravity.CENTER);
        // The float overload of setTextSize takes scaled pixels, so this is 12 sp.
        textView.setTextSize(12.0f);
        textView.setTextColor(ViewExtensionsKt.getThemeColor(textView, R.color.text_2));
        return Unit.INSTANCE;
    }

    public AutoUnlockTipsInit() {
        super(1);
    }
}

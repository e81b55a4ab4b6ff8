/*
 * Styling function applied to the sign-out TextView, setting its margins, centered label and
 * rounded background. It keeps no state, so one shared instance serves all callers.
 */
package app.movie.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.drama.movie.love.R;

import app.ui.view.ViewBackgroundUtils;
import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Shared style for the sign-out text: margins of 16 on the sides and 8 at the bottom, centered white
 * 16sp text on a rounded divider-colored background.
 */
public final class SignOutTextStyle extends Lambda<Object> implements Function1<Object, Object> {
    
    /**
     * Single shared instance, since invoke reads nothing but its argument.
     */
    public static final SignOutTextStyle INSTANCE = new SignOutTextStyle();
    
    public SignOutTextStyle() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object obj) {
        TextView $this$textView = (TextView) obj;
        Intrinsics.checkNotNullParameter($this$textView, "$this$textView");
        // The top margin is left at 0.
        ViewMarginUtils.setMargins($this$textView, ViewsKt.dpToPx(16), 0, ViewsKt.dpToPx(16), ViewsKt.dpToPx(8), 2);
        $this$textView.setGravity(Gravity.CENTER);
        $this$textView.setTextSize(16.0f);
        $this$textView.setTextColor(Color.WHITE);
        // The label comes from the sign_out string resource.
        $this$textView.setText(R.string.sign_out);
        // Uses a 10 dp corner radius converted to pixels, filled with the divider color resolved
        // through the view's theme.
        ViewBackgroundUtils.roundedBackground($this$textView, ViewsKt.dpToPxFloat(10), 0, null, ViewExtensionsKt.getThemeColor($this$textView, R.color.divider), 6);
        return Unit.INSTANCE;
    }
}

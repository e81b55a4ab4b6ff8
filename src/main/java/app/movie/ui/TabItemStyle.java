/*
 * Styling function run on each tab's TextView when TabBar creates it. It sets the label, an icon
 * drawn above the text, a text color built from two color resources, a borderless touch
 * background, and a click handler that selects this tab's index in the bar.
 */
package app.movie.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import app.ui.view.ViewBackgroundUtils;
import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewClickUtils;
import app.ui.view.ViewStateUtils;
import app.ui.view.ViewsKt;
import com.drama.movie.love.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabItemStyle extends Lambda implements Function1 {
    /**
     * String resource used for the label.
     */
    public final int text;
    /**
     * Drawable resources for the unselected and selected icon, combined into one selector below.
     */
    public final int iconNormal;
    public final int iconSelected;
    /**
     * Position of this tab in TabBar.tabs, passed on to the click handler.
     */
    public final int index;
    public final TabBar tabBar;
    
    public TabItemStyle(int text, int iconNormal, int iconSelected, int index, TabBar tabBar) {
        super(1);
        this.text = text;
        this.iconNormal = iconNormal;
        this.iconSelected = iconSelected;
        this.index = index;
        this.tabBar = tabBar;
    }
    
    @Override
    public final Object invoke(Object obj) {
        TextView $this$textView = (TextView) obj;
        Intrinsics.checkNotNullParameter($this$textView, "$this$textView");
        // Adds 8 dp of top padding and no other padding.
        $this$textView.setPadding(0, ViewsKt.dpToPx(8), 0, 0);
        $this$textView.setText(text);
        $this$textView.setTextSize(12.0f);
        $this$textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // Keeps the icon and label stacked at the top.
        $this$textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        $this$textView.setTextColor(ViewStateUtils.createTextColor($this$textView, R.color.text_1, R.color.brand));
        // The icon is the top compound drawable, and the label sits under it with 1 dp between
        // them.
        $this$textView.setCompoundDrawablesWithIntrinsicBounds(null, ViewBackgroundUtils.selectorDrawable($this$textView, iconNormal, iconSelected), null, null);
        $this$textView.setCompoundDrawablePadding(ViewsKt.dpToPx(1));
        Context context = $this$textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Resolves the theme's borderless selectable-background attribute to a resource id, giving
        // the tab touch feedback without a bounded background.
        $this$textView.setBackgroundResource(ViewExtensionsKt.resolveResourceId(android.R.attr.selectableItemBackgroundBorderless, context));
        // Each tab gets its own TabClick bound to its index and the shared bar.
        ViewClickUtils.setClickHandler($this$textView, new TabClick(index, tabBar));
        return Unit.INSTANCE;
    }
}

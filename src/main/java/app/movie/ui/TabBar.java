/*
 * Bottom navigation bar with three tabs in a row. Each tab view is built with TabItemStyle, which
 * makes a click select that tab. Selecting notifies the listener first, then moves the selected
 * state from the old tab to the new one. Measuring passes the parent's specs straight through, and
 * layout spreads the tabs with equal gaps.
 */
package app.movie.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;

import com.drama.movie.love.R;

import java.util.Iterator;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewFactoryKt;
import app.ui.view.ViewsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabBar extends ViewGroup {
    /**
     * Optional listener; the tab states still update when it is not set.
     */
    public OnItemSelectedListener listener;
    /**
     * Index into tabs of the currently selected tab. It starts at 0, but no tab is marked selected
     * until setSelectedItem first runs.
     */
    public int selectedIndex;
    /**
     * Built in field initializers, in index order, so tabs[i] is the tab created with index i.
     */
    public final TextView[] tabs = {createTab(0, R.string.home, R.drawable.ic_home_normal, R.drawable.ic_home_selected),
            createTab(1, R.string.my_watch_list, R.drawable.ic_my_list_normal, R.drawable.ic_my_list_selected),
            createTab(2, R.string.me_settings, R.drawable.ic_me_normal, R.drawable.ic_me_selected)};
    
    public TabBar(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        // Full width and 60 dp tall.
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, ViewsKt.dpToPx(60)));
        ViewExtensionsKt.applyInsetPadding(this, false, true, 7);
        setBackgroundColor(Color.parseColor("#1F1F1D"));
    }
    
    public final AppCompatTextView createTab(int index, int text, int iconNormal, int iconSelected) {
        // Each tab is 80 dp wide and as tall as the bar, and TabItemStyle configures its label,
        // icons and click handling.
        return ViewFactoryKt.createTextView(this, ViewsKt.dpToPx(80), LayoutParams.MATCH_PARENT, new TabItemStyle(text, iconNormal, iconSelected, index, this), 4);
    }
    
    // Spreads the tabs evenly over the width.
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int windowWidth = r - l;
        int totalWidth = 0;
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        while (iterator.hasNext()) {
            View child = iterator.next();
            totalWidth += child.getMeasuredWidth();
        }
        // The free width is split into three equal gaps, with half a gap before the first tab. For
        // example, a width of 1080 with three 240-pixel tabs leaves 360, so each gap is 120 and
        // the tabs start at 60, 420 and 780, assuming no margins.
        int margin = (windowWidth - totalWidth) / 3;
        // The l parameter is reused as a running x position relative to this view.
        l = margin / 2;
        iterator = ViewGroupKt.getChildren(this).iterator();
        while (iterator.hasNext()) {
            View child = iterator.next();
            ViewExtensionsKt.layoutInGravityStart(child, l, 0);
            l += ViewExtensionsKt.getOuterWidth(child) + margin;
        }
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so that onLayout can read their measured widths.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
    
    public final void setOnItemSelected(OnItemSelectedListener action) {
        Intrinsics.checkNotNullParameter(action, "action");
        listener = action;
    }
    
    /**
     * The listener runs before the selection changes, so it still sees the old selectedIndex. An
     * index outside 0 to 2 throws ArrayIndexOutOfBoundsException after the listener has already
     * been notified.
     */
    public final void setSelectedItem(int index) {
        if (listener != null) {
            listener.onItemSelected(index);
        }
        tabs[selectedIndex].setSelected(false);
        selectedIndex = index;
        tabs[selectedIndex].setSelected(true);
    }
    
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}

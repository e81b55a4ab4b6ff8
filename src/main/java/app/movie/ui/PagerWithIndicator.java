package app.movie.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewMarginUtils;

import kotlin.Unit;

import androidx.viewpager2.widget.ViewPager2;
import app.ui.view.ViewsKt;

/**
 * Full-size pager with a page indicator pinned to the bottom centre, 3 dp above the edge.
 */
public final class PagerWithIndicator extends ViewGroup {
    public static final int DEFAULT_STATE;
    public final BannerCarouselStep hideRunnable = new BannerCarouselStep(16, this);
    public final ViewPager2 pager;
    public final PageIndicatorView indicator;

    static {
        DEFAULT_STATE = 0;
    }

    public PagerWithIndicator(Context context) {
        super(context);
        ViewPager2 pager = new ViewPager2(getContext());
        pager.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        pager.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        PagerAutoHide listener = new PagerAutoHide(pager, this);
        // The auto-hide listener is registered before the indicator listener, so it sees each page
        // change first.
        pager.registerOnPageChangeCallback(listener);
        Unit unit = Unit.INSTANCE;
        addView(pager);
        this.pager = pager;
        PageIndicatorView indicator = new PageIndicatorView(context);
        indicator.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        ViewMarginUtils.setMargins(indicator, 0, 0, 0, ViewsKt.dpToPx(3), 7);
        // The indicator reads page count and position from this pager, so it must be set before
        // the listener is added.
        indicator.pager = this.pager;
        PageIndicatorListener indicatorListener = new PageIndicatorListener(indicator);
        this.pager.registerOnPageChangeCallback(indicatorListener);
        addView(indicator);
        this.indicator = indicator;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        ViewExtensionsKt.layoutInGravityStart(this.pager, 0, 0);
        PageIndicatorView indicator = this.indicator;
        // Indicator top = own height minus the indicator's outer height; e.g. 600 − 20 = 580 for a
        // 600 px view.
        ViewExtensionsKt.layoutInGravity(indicator, 0, (b - t) - ViewExtensionsKt.getOuterHeight(indicator), 1);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        BannerCarouselStep runnable = this.hideRunnable;
        // 0 is View.VISIBLE; the carousel step is scheduled only while visible and cancelled otherwise, so
        // nothing runs off screen.
        if (visibility == 0) {
            getHandler().postDelayed(runnable, 3200L);
        } else {
            getHandler().removeCallbacks(runnable);
        }
    }

    public final void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.pager.setAdapter(adapter);
    }
}

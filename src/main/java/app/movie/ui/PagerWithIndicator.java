/*
 * A ViewPager2 with a page indicator pinned to its bottom centre, plus an auto-advancing carousel.
 * The carousel step is a runnable posted on the view's handler 3200 ms after the window becomes
 * visible, and it is removed when the window is hidden. CarouselRestartListener reposts it on
 * every page change. setAdapter just forwards to the pager.
 */
package app.movie.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewMarginUtils;

import androidx.viewpager2.widget.ViewPager2;
import app.ui.view.ViewsKt;

public final class PagerWithIndicator extends ViewGroup {
    /**
     * Must stay one object: removeCallbacks only cancels posts of this same instance.
     */
    public final BannerCarouselStep carouselStep = new BannerCarouselStep(this);
    public final ViewPager2 pager;
    public final PageIndicatorView indicator;

    public PagerWithIndicator(Context context) {
        super(context);
        ViewPager2 pager = new ViewPager2(getContext());
        pager.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The carousel restart listener is registered before the indicator listener, so it sees
        // each page change first.
        pager.registerOnPageChangeCallback(new CarouselRestartListener(pager, this));
        addView(pager);
        this.pager = pager;
        PageIndicatorView indicator = new PageIndicatorView(context);
        indicator.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Mask 7 per the package's margin convention: only the bottom margin changes, lifting the
        // indicator 3 dp off the bottom edge.
        ViewMarginUtils.setMargins(indicator, 0, 0, 0, ViewsKt.dpToPx(3), 7);
        indicator.pager = this.pager;
        this.pager.registerOnPageChangeCallback(new PageIndicatorListener(indicator));
        addView(indicator);
        this.indicator = indicator;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        ViewExtensionsKt.layoutInGravityStart(this.pager, 0, 0);
        // The top is the height minus the indicator's outer height, so the indicator rests on the
        // bottom edge; for a 600 px tall view and an 18 px outer height it starts at 582.
        ViewExtensionsKt.layoutInGravity(this.indicator, 0, (b - t) - ViewExtensionsKt.getOuterHeight(this.indicator), Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The carousel step is scheduled only while visible and cancelled otherwise, so nothing
        // runs off screen.
        if (visibility == View.VISIBLE) {
            getHandler().postDelayed(this.carouselStep, 3200L);
        } else {
            getHandler().removeCallbacks(this.carouselStep);
        }
    }

    public final void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.pager.setAdapter(adapter);
    }
}

/*
 * Redraws a PageIndicatorView each time a ViewPager2 selects a page, because the indicator reads
 * the current item only in onDraw.
 */
package app.movie.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final PageIndicatorView indicator;

    public PageIndicatorListener(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageSelected(int position) {
        this.indicator.invalidate();
    }
}

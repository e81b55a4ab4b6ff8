package app.movie.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Restarts the carousel delay on each page change so the next banner comes 3200 ms after the
 * last swipe.
 */
public final class CarouselRestartListener extends ViewPager2.OnPageChangeCallback {
    public final ViewPager2 pager;
    public final PagerWithIndicator container;

    public CarouselRestartListener(ViewPager2 pager, PagerWithIndicator pagerWithIndicator) {
        this.pager = pager;
        this.container = pagerWithIndicator;
    }

    @Override
    public final void onPageSelected(int position) {
        View view = this.pager;
        // Removing first keeps only one pending step; without it earlier posts would fire early.
        view.getHandler().removeCallbacks(this.container.hideRunnable);
        view.getHandler().postDelayed(this.container.hideRunnable, 3200L);
    }
}

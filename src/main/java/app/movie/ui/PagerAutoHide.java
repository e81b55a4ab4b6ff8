package app.movie.ui;

import android.view.View;

import pager.PagerView;

/**
 * Restarts the auto-hide delay on each page change so the indicator stays for 3200 ms after the
 * last swipe.
 */
public final class PagerAutoHide extends PagerView.PageChangeCallback {
    public final PagerView pager;
    public final PagerWithIndicator container;

    public PagerAutoHide(PagerView pager, PagerWithIndicator pagerWithIndicator) {
        this.pager = pager;
        this.container = pagerWithIndicator;
    }

    @Override
    public final void onPageSelected(int position) {
        View view = this.pager;
        // Removing first keeps only one pending hide; without it earlier posts would fire early.
        view.getHandler().removeCallbacks(this.container.hideRunnable);
        view.getHandler().postDelayed(this.container.hideRunnable, 3200L);
    }
}

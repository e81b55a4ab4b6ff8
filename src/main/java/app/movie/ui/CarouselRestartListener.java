package app.movie.ui;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Restarts the carousel delay on each page change so the next banner comes 3200 ms after the
 * last swipe.
 */
public final class CarouselRestartListener extends ViewPager2.OnPageChangeCallback {
    public final ViewPager2 pager;
    public final PagerWithIndicator carousel;

    public CarouselRestartListener(ViewPager2 pager, PagerWithIndicator carousel) {
        this.pager = pager;
        this.carousel = carousel;
    }

    @Override
    public final void onPageSelected(int position) {
        // Removing first keeps only one pending step; without it earlier posts would fire early.
        this.pager.getHandler().removeCallbacks(this.carousel.carouselStep);
        // Every page change posts the next step, the carousel's own steps included. This keeps the
        // carousel turning every 3200 ms without a separate timer.
        this.pager.getHandler().postDelayed(this.carousel.carouselStep, 3200L);
    }
}

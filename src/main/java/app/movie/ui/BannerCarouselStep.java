package app.movie.ui;

import androidx.recyclerview.widget.RecyclerView;

/** The home banner carousel's timed step: turns the pager to the next banner, after the last back to the first. */
public final class BannerCarouselStep implements Runnable {
    public final PagerWithIndicator carousel;

    public BannerCarouselStep(PagerWithIndicator carousel) {
        this.carousel = carousel;
    }

    @Override
    public void run() {
        if (!carousel.isAttachedToWindow()) return; // a step still queued when the Home tab was left
        RecyclerView.Adapter<?> adapter = carousel.pager.getAdapter();
        // An absent or empty adapter is skipped, which also keeps the modulo below from dividing
        // by zero.
        if (adapter != null && adapter.getItemCount() > 0) {
            // Wraps to the first banner: with 5 banners, page 4 goes to (4 + 1) % 5 = 0.
            carousel.pager.setCurrentItem((carousel.pager.getCurrentItem() + 1) % adapter.getItemCount());
        }
    }
}

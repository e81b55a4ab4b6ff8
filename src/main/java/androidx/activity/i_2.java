package androidx.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.movie.ui.PagerWithIndicator;

/** The home banner carousel's timed step (kind 16): turns the pager to the next banner, after the last back to the first. */
public final class i_2 implements Runnable {
    public final int kind;
    public final PagerWithIndicator carousel;

    public i_2(int kind, PagerWithIndicator carousel) {
        this.kind = kind;
        this.carousel = carousel;
    }

    @Override
    public void run() {
        if (!carousel.isAttachedToWindow()) return; // a step still queued when the Home tab was left
        RecyclerView.Adapter<?> adapter = carousel.pager.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            carousel.pager.setCurrentItem((carousel.pager.getCurrentItem() + 1) % adapter.getItemCount());
        }
    }
}

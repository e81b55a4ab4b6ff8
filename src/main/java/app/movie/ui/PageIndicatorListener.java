package app.movie.ui;

/**
 * Redraws the dots whenever the selected page changes.
 */
public final class PageIndicatorListener extends r3.f_2.e {
    public final PageIndicatorView indicator;

    public PageIndicatorListener(PageIndicatorView indicator2) {
        this.indicator = indicator2;
    }

    @Override
    public final void c(int position) {
        this.indicator.invalidate();
    }
}

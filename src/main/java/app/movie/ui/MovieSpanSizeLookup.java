/*
 * Position 0 takes two spans in the grid; every other position takes one.
 */
package app.movie.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class MovieSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}

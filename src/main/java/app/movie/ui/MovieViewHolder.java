/*
 * Plain holder that only wraps the item view; it keeps no child references or bound data.
 */
package app.movie.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public MovieViewHolder(View view) {
        super(view);
    }
}

/*
 * Feeds watch-history episodes to a RecyclerView. ListAdapter diffs each submitted list with
 * MovieDiffCallback, and every row is a HistoryItemView filled from the item at its position.
 */
package app.movie.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.braletor.movie.HistoryItemView;

import coins.EpisodeRecord;

/** Watch history: one HistoryItemView row per played episode, as the history flow orders them. */
public final class HistoryAdapter extends ListAdapter<EpisodeRecord, MovieViewHolder> {
    public HistoryAdapter() {
        // submitList relies on this callback to decide which rows were added, moved or changed.
        super(new MovieDiffCallback<>());
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a HistoryItemView, which is what lets onBindViewHolder cast itemView
        // without a check.
        return new MovieViewHolder(new HistoryItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        ((HistoryItemView) holder.itemView).setData(getItem(position));
    }
}

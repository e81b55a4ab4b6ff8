package app.movie.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.braletor.movie.DramaCardView;

import coins.EpisodeRecord;

/** Watch history: one DramaCardView row per played episode, as the history flow orders them. */
public final class HistoryAdapter extends ListAdapter<EpisodeRecord, MovieViewHolder> {
    public HistoryAdapter() {
        super(new MovieDiffCallback<>());
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(new DramaCardView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        ((DramaCardView) holder.itemView).setData(getItem(position));
    }
}

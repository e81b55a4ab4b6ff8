/*
 * Binds episode records into VideoPlayLayout pages through MovieViewHolder, with MovieDiffCallback
 * deciding which items changed. There is a single view type, so every holder wraps a new
 * VideoPlayLayout.
 */
package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import coins.EpisodeRecord;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists episode records, each bound to a VideoPlayLayout page together with its position.
 */
public final class VideoPageAdapter extends ListAdapter {

    public VideoPageAdapter() {
        super(new MovieDiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        VideoPlayLayout view;

        // An item view that is not a VideoPlayLayout is left unbound instead of failing.
        if (itemView instanceof VideoPlayLayout) {
            view = (VideoPlayLayout) itemView;
        } else {
            view = null;
        }
        if (view != null) {
            Object obj = getItem(position);
            Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
            // The adapter position is passed along with the record on each bind.
            view.setData(position, (EpisodeRecord) obj);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new MovieViewHolder(new VideoPlayLayout(context));
    }
}

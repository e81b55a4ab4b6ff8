package coins;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;

/**
 * Applies list diff results to the DAO: changed and inserted ranges come from the new list,
 * removed ranges from the old one.
 */
public final class DramaRecordListUpdateCallback implements ListUpdateCallback {
    public final List<EpisodeRecord> newItems;
    public final List<EpisodeRecord> oldItems;
    public final EpisodeDao dao;

    /**
     * Moves are ignored, because the row order is not stored.
     */
    @Override
    public final void onMoved(int fromPosition, int toPosition) {
    }

    public DramaRecordListUpdateCallback(EpisodeDao episodeDao, List<EpisodeRecord> list, List<EpisodeRecord> list2) {
        this.dao = episodeDao;
        this.newItems = list;
        this.oldItems = list2;
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        // subList takes an end index, so position plus count; for example position 2 and count 3
        // covers items 2 to 4.
        this.dao.updateAll(this.newItems.subList(position, count + position));
    }

    @Override
    public final void onInserted(int position, int count) {
        this.dao.insertAll(this.newItems.subList(position, count + position));
    }

    @Override
    public final void onRemoved(int position, int count) {
        // Removed items are deleted one at a time, each in its own call.
        for (EpisodeRecord episodeRecord : this.oldItems.subList(position, count + position)) {
            this.dao.delete(episodeRecord);
        }
    }
}

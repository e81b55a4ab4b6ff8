package coins;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Applies list diff results to the DAO: removed ranges come from the old list, changed episodes
 * from the payload and inserted ones from the new episodes whose id the old list lacks.
 */
public final class EpisodeListUpdateCallback implements ListUpdateCallback {
    public final List<EpisodeRecord> newItems;
    public final List<EpisodeRecord> oldItems;
    public final EpisodeDao dao;
    // New episodes with a new id, in list order: DiffUtil reports their insertions from the last one back.
    private final List<EpisodeRecord> inserted = new ArrayList<>();

    /**
     * Moves are ignored, because the row order is not stored.
     */
    @Override
    public final void onMoved(int fromPosition, int toPosition) {
    }

    /**
     * New list first, old second; inserted is filled once here, before any callback runs.
     */
    public EpisodeListUpdateCallback(EpisodeDao episodeDao, List<EpisodeRecord> newItems, List<EpisodeRecord> oldItems) {
        this.dao = episodeDao;
        this.newItems = newItems;
        this.oldItems = oldItems;
        Set<String> oldIds = new HashSet<>();
        for (EpisodeRecord episodeRecord : oldItems) oldIds.add(episodeRecord.getId());
        for (EpisodeRecord episodeRecord : newItems) if (!oldIds.contains(episodeRecord.getId())) inserted.add(episodeRecord);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        // The payload is the new episode with the old local columns (EpisodeDiffCallback).
        this.dao.insertOrReplaceAll(Collections.singletonList((EpisodeRecord) payload));
    }

    /**
     * Takes the last count collected episodes, copied before clearing; clearing the view removes
     * them from inserted.
     */
    @Override
    public final void onInserted(int position, int count) {
        List<EpisodeRecord> episodes = this.inserted.subList(this.inserted.size() - count, this.inserted.size());
        this.dao.insertAll(new ArrayList<>(episodes));
        episodes.clear();
    }

    @Override
    public final void onRemoved(int position, int count) {
        // Removed items are deleted one at a time, each in its own call.
        for (EpisodeRecord episodeRecord : this.oldItems.subList(position, count + position)) {
            // position indexes oldItems directly, because DiffUtil dispatches from the end of the
            // list back.
            this.dao.delete(episodeRecord);
        }
    }
}

/*
 * Feeds DiffUtil the stored and fetched drama lists so it can match rows by id, find which matched
 * rows changed, and build the row to write for each changed one. DiffUtil calls getChangePayload
 * only for a pair that areItemsTheSame matched and areContentsTheSame found different, and the
 * result is the fetched drama carrying the stored drama's local columns.
 */
package coins;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diffs the stored dramas against the fetched ones: the same id is the same drama, and only the
 * fetched fields decide whether it changed.
 */
public final class DramaRecordDiffCallback extends DiffUtil.Callback {
    private final List<DramaRecord> oldList;
    private final List<DramaRecord> newList;

    public DramaRecordDiffCallback(List<DramaRecord> oldList, List<DramaRecord> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Ids are compared by value with equals, so the same id text from the database and from
        // the server counts as one drama.
        return oldList.get(oldPosition).getId().equals(newList.get(newPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        DramaRecord stored = oldList.get(oldPosition);
        DramaRecord fetched = newList.get(newPosition);
        // Only the eight server fields are compared. The device-side columns (played, star,
        // starTs, autoUnlock, unlockTs) are left out, so a change to them alone never marks a row
        // as changed.
        return stored.getName().equals(fetched.getName()) && stored.getDescription().equals(fetched.getDescription())
                && stored.getCoverUrl().equals(fetched.getCoverUrl()) && stored.getBannerUrl().equals(fetched.getBannerUrl())
                && stored.getEpisodesFree() == fetched.getEpisodesFree() && stored.getEpisodesNow() == fetched.getEpisodesNow()
                && stored.getEpisodesTotal() == fetched.getEpisodesTotal() && stored.getStarCount() == fetched.getStarCount();
    }

    /** The fetched drama, given the stored one's local columns: what onChanged writes. */
    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        DramaRecord stored = oldList.get(oldPosition);
        DramaRecord fetched = newList.get(newPosition);
        // This writes into the new list's own object, so after the diff that list also holds the
        // local columns for every changed row.
        fetched.setPlayed(stored.getPlayed());
        fetched.setStar(stored.getStar());
        fetched.setStarTs(stored.getStarTs());
        fetched.setAutoUnlock(stored.getAutoUnlock());
        fetched.setUnlockTs(stored.getUnlockTs());
        return fetched;
    }
}

/*
 * Feeds DiffUtil the stored and fetched episode lists: rows match by id, and a matched pair counts
 * as changed only when a server field differs. For each changed pair, getChangePayload returns the
 * fetched episode with the stored episode's device-side columns copied onto it.
 */
package coins;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Diffs the stored episodes against the fetched ones: the same id is the same episode, and only
 * the fetched fields decide whether it changed.
 */
public final class EpisodeDiffCallback extends DiffUtil.Callback {
    private final List<EpisodeRecord> oldList;
    private final List<EpisodeRecord> newList;

    public EpisodeDiffCallback(List<EpisodeRecord> oldList, List<EpisodeRecord> newList) {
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
        // Objects.equals lets two null ids count as the same episode instead of throwing.
        return Objects.equals(oldList.get(oldPosition).getId(), newList.get(newPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        EpisodeRecord stored = oldList.get(oldPosition);
        EpisodeRecord fetched = newList.get(newPosition);
        // The text fields that episode_record allows to be null go through Objects.equals, so null
        // on both sides counts as equal, and numbers compare with ==. The server's likeCount is
        // compared, while the device's played, unlock, playTs and like are not.
        return Objects.equals(stored.getDramaId(), fetched.getDramaId()) && stored.getSerialNo() == fetched.getSerialNo()
                && Objects.equals(stored.getDramaName(), fetched.getDramaName())
                && Objects.equals(stored.getDramaCover(), fetched.getDramaCover())
                && Objects.equals(stored.getCoverUrl(), fetched.getCoverUrl())
                && Objects.equals(stored.getVideoUrl(), fetched.getVideoUrl()) && stored.getDuration() == fetched.getDuration()
                && stored.getCoin() == fetched.getCoin() && stored.getLikeCount() == fetched.getLikeCount();
    }

    /** The fetched episode, given the stored one's local columns: what onChanged writes. */
    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        EpisodeRecord stored = oldList.get(oldPosition);
        EpisodeRecord fetched = newList.get(newPosition);
        // This copies four local columns onto the new list's own object, so that list keeps them
        // once the diff is applied.
        fetched.setPlayed(stored.getPlayed());
        fetched.setUnlock(stored.getUnlock());
        fetched.setPlayTs(stored.getPlayTs());
        fetched.setLike(stored.getLike());
        return fetched;
    }
}

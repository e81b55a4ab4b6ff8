/*
 * Shared state for a drama detail screen, held as LiveData fields: the drama, its episodes, page
 * state, current episode, star count and unlock cost.
 */
package app.movie.ui;

import androidx.lifecycle.MutableLiveData;

import coins.DramaRecord;
import coins.EpisodeRecord;

import java.util.List;

public final class DramaDetailViewModel extends ShopViewModel {
    public int index;
    public final MutableLiveData<DramaRecord> dramaData = new MutableLiveData<>();
    public final MutableLiveData<List<EpisodeRecord>> episodeList = new MutableLiveData<>();
    public final MutableLiveData<Integer> pageState = new MutableLiveData<>();
    public final MutableLiveData<EpisodeRecord> episodeData = new MutableLiveData<>();
    /**
     * Starts at 0; the other LiveData fields hold null until first set.
     */
    public final MutableLiveData<Integer> starCount = new MutableLiveData<>(0);
    /** The current episode's price in coins. */
    public final MutableLiveData<Integer> unlockCost = new MutableLiveData<>();
}

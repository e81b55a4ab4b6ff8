package coins

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.flow.Flow

interface EpisodeStore {
    fun observeEpisodes(): Flow<List<DramaRecord>>

    suspend fun getEpisodes(): List<DramaRecord>

    suspend fun saveEpisodes(episodes: ArrayList<DramaRecord>)

    object EpisodeStoreHelper {
        suspend fun fetchAndStore(
            store: EpisodeStore,
            episodes: List<DramaRecord>
        ) {
            val currents = store.getEpisodes()
            if (currents.isNotEmpty()) {
                val diffCallback = RecordDiffCallback(currents, episodes)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                diffResult.dispatchUpdatesTo(DramaDiffCallback(store, episodes, currents))
            } else {
                store.syncEpisodes(episodes)
            }
        }
    }

    suspend fun findEpisode(id: String): DramaRecord?

    fun insertEpisodes(episodes: List<DramaRecord>)
    fun updateEpisodes(episodes: List<DramaRecord>)

    suspend fun updateEpisode(episode: DramaRecord)

    fun setEpisodeLike(id: DramaRecord?, like: Boolean)

    fun deleteEpisode(id: DramaRecord?)

    fun observeAll(): Flow<List<DramaRecord>>

    fun observeDramaEpisodes(dramaId: String): Flow<List<DramaRecord>>

    suspend fun syncEpisodes(episodes: List<DramaRecord>)
}

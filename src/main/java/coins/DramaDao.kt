package coins

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.flow.Flow

interface DramaDao {
    fun observeEpisodes(): Flow<List<DramaRecord>>
    fun autoUnlockDramas() = observeEpisodes()

    suspend fun getEpisodes(): List<DramaRecord>
    suspend fun getAll() = getEpisodes()

    suspend fun saveEpisodes(episodes: ArrayList<DramaRecord>)

    object DramaDaoHelper {
        @JvmStatic
        suspend fun fetchAndStore(
            store: DramaDao,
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

    fun updateRecords(episodes: List<DramaRecord>)
    fun updateEpisodes(episodes: List<DramaRecord>)

    suspend fun updateEpisode(episode: DramaRecord?)

    fun setEpisodeLike(id: DramaRecord?, like: Boolean): Unit?

    fun deleteEpisode(id: DramaRecord?)

    fun observeAll(): Flow<List<DramaRecord>>
    fun starredDramas() = observeAll()

    fun observeDramaEpisodes(dramaId: String): Flow<DramaRecord?>

    suspend fun syncEpisodes(episodes: List<DramaRecord>)
}

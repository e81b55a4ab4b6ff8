/*
 * Declares drama storage operations and a helper that reconciles a list fetched from Firebase with
 * the stored rows. mergeFirebase reads all current rows. When rows exist, DiffUtil compares old
 * and new lists and passes each insert, removal, move and change to DramaListUpdateCallback with
 * both lists. When the table is empty, the whole list goes to syncList.
 */
package coins

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.flow.Flow

interface DramaDao {
    fun autoUnlockDramas(): Flow<List<DramaRecord>>

    suspend fun getAll(): List<DramaRecord>

    suspend fun saveDramas(dramas: ArrayList<DramaRecord>)

    object DramaDaoHelper {
        @JvmStatic
        suspend fun mergeFirebase(
            dao: DramaDao,
            dramas: List<DramaRecord>
        ) {
            val currents = dao.getAll()
            if (currents.isNotEmpty()) {
                val diffCallback = DramaRecordDiffCallback(currents, dramas)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                // Positions sent to the callback refer to the currents snapshot read above.
                diffResult.dispatchUpdatesTo(DramaListUpdateCallback(dao, dramas, currents))
            } else {
                dao.syncList(dramas)
            }
        }
    }

    suspend fun findDrama(id: String): DramaRecord?

    fun updateAll(dramas: List<DramaRecord>)
    fun insertAll(dramas: List<DramaRecord>)

    suspend fun updateDrama(drama: DramaRecord?)

    fun setStar(drama: DramaRecord?, star: Boolean): Unit?

    fun delete(drama: DramaRecord?)

    fun starredDramas(): Flow<List<DramaRecord>>

    fun observeDrama(dramaId: String): Flow<DramaRecord?>

    suspend fun syncList(dramas: List<DramaRecord>)
}

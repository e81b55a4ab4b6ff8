/*
 * Room access to the episodes table, with generated queries plus default methods that add Firebase
 * writes. mergeFirebase diffs the stored episodes against a server list in the same way as the
 * drama helper. like updates the local record and then shifts the shared likeCount on the server.
 * An episode is unlocked either by replacing its whole row (unlockEpisode) or by clearing isLocked
 * for a list of ids (markUnlocked).
 */
package coins

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import config.ConfigKeys
import kotlinx.coroutines.flow.Flow

@Dao
interface EpisodeDao {
    @Update
    suspend fun markWatched(episode: EpisodeRecord?)
    @Update
    suspend fun saveEpisodes(episodes: List<EpisodeRecord>)

    suspend fun loadAll(): List<EpisodeRecord>
    /**
     * An interface default method that passes this DAO to the helper.
     */
    suspend fun mergeFirebase(episodes: List<EpisodeRecord>) = EpisodeDaoHelper.mergeFirebase(this, episodes)

    object EpisodeDaoHelper {
        suspend fun mergeFirebase(dao: EpisodeDao, episodes: List<EpisodeRecord>) {
            val currents = dao.loadAll()
            // A non-empty table is diffed and patched. An empty one sends the full list to
            // syncList.
            if (currents.isNotEmpty()) {
                val diffCallback = EpisodeDiffCallback(currents, episodes)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                diffResult.dispatchUpdatesTo(EpisodeListUpdateCallback(dao, episodes, currents))
            } else {
                dao.syncList(episodes)
            }
        }
    }

    suspend fun setLike(episode: EpisodeRecord?, like: Boolean)
    /**
     * A null episode returns early. Otherwise the passed object is changed in place and saved with
     * update before the remote write. Each call moves the count by exactly one, so 12 becomes 13
     * on like and 11 on unlike.
     */
    suspend fun like(episode: EpisodeRecord?, like: Boolean) {
        episode ?: return
        episode.like = like
        val change = if (like) 1 else -1
        episode.likeCount += change
        update(episode)
        // The reference path is <API_VERSION>/dramas/<dramaId>/videos/<episodeId>.
        val child = FirebaseDatabase.getInstance()
            .getReference("${ConfigKeys.API_VERSION}/dramas")
            .child(episode.dramaId)
            .child("videos")
            .child(episode.id)
        // The increment is applied on the server, so it adds to the remote count rather than
        // overwriting it with the local likeCount.
        val update = mapOf("likeCount" to ServerValue.increment(change.toLong()))
        child.updateChildren(update)
    }

    /**
     * REPLACE swaps any row with the same primary key for the given object, so every field is
     * taken from the argument.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun unlockEpisode(episode: EpisodeRecord)
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertAll(episodes: List<EpisodeRecord>)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertOrReplaceAll(episodes: List<EpisodeRecord>)

    @Delete
    fun delete(episode: EpisodeRecord)

    /**
     * Emits a new list each time the episodes table changes. The list covers every drama, ordered
     * only by episodeNumber.
     */
    @Query("SELECT * FROM episodes ORDER BY episodeNumber ASC")
    fun historyList(): Flow<List<EpisodeRecord>>

    @Query("SELECT * FROM episodes WHERE dramaId = :dramaId ORDER BY episodeNumber ASC")
    suspend fun getByDramaId(dramaId: String): List<EpisodeRecord>

    @Query("SELECT * FROM episodes WHERE id in (:ids)")
    suspend fun getByIds(ids: List<String>): List<EpisodeRecord>

    // 条件更新（知道 key）
    @Query("UPDATE episodes SET watchDuration = :progress WHERE id = :id")
    suspend fun updateProgress(episode: EpisodeRecord, progress: Long)

    @Update(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun syncList(episodes: List<EpisodeRecord>)

    /**
     * Sets isLocked to 0 for the listed ids; ids with no row are ignored.
     */
    @Query("UPDATE episodes SET isLocked = 0 WHERE id in (:ids)")
    suspend fun markUnlocked(ids: List<String>)

    // 更新（知道 key）
    @Update(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun update(episode: EpisodeRecord)
}

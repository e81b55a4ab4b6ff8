package app.movie.ui

import com.braletor.movie.room.FlickerDatabase

/**
 * Only item.movie is written; nothing else from item is persisted.
 */
class AutoUnlockSaveJob(val item: AutoUnlockItem){
    suspend fun run() {
        FlickerDatabase.instance.dramaDao().updateDrama(item.movie)
    }
}

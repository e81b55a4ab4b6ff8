package app.movie.ui

import com.braletor.movie.room.FlickerDatabase

/**
 * Only card.movie is written; nothing else from card is persisted.
 */
class AutoUnlockSaveJob(val card: MovieCardView){
    suspend fun run() {
        FlickerDatabase.instance.dramaDao().updateDrama(card.movie)
    }
}

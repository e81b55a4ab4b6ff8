package coins

import com.braletor.movie.room.FlickerDatabase

class UnlockStatusUpdate(val dramaIds: List<String>) {
    suspend operator fun invoke() {
        FlickerDatabase.instance.episodeDao().markUnlocked(dramaIds)
    }
}

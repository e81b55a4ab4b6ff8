package app.movie.ui

import coins.DramaRecord
import com.braletor.movie.room.FlickerDatabase

suspend fun starCountJob(item: DramaRecord) {
    with(FlickerDatabase.instance.dramaDao()) {
        // Writes the record passed in back through the drama DAO, so whatever was changed on it
        // before the call is persisted.
        updateEpisode(item)
    }
}

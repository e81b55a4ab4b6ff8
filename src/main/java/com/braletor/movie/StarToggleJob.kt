package com.braletor.movie

import com.braletor.movie.room.FlickerDatabase

/**
 * Writes the drama currently held by the card, which may be null before a record is set.
 */
suspend fun DramaCardLayout.starToggleJob() {
    FlickerDatabase.instance.dramaDao().updateEpisode(getDrama())
}

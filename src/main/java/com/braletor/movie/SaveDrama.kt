package com.braletor.movie

import coins.DramaRecord
import com.braletor.movie.room.FlickerDatabase

/**
 * Needs FlickerDatabase.open to have run; the instance is null before.
 */
suspend fun saveDrama(item: DramaRecord) {
    val dramaDao = FlickerDatabase.instance.dramaDao()
    // Writes the whole record through the drama DAO in one update.
    dramaDao.updateDrama(item)
}

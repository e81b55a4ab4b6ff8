package com.braletor.movie

import coins.DramaRecord
import com.braletor.movie.room.FlickerDatabase

suspend fun starToggleCoroutine(item: DramaRecord) {
    val episodeStore = FlickerDatabase.instance.dramaDao()
    // Writes the whole record through the episode store in one update.
    episodeStore.updateDrama(item)
}

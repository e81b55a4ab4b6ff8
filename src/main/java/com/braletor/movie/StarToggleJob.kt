/*
 * Writes the card's current drama back through the DAO, skipping the write when none is set, and
 * wraps that write as a suspending coroutine block.
 */
package com.braletor.movie

import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.CoroutineScope

suspend fun DramaCardLayout.saveCardDrama() {
    FlickerDatabase.instance.dramaDao().updateDrama(getDrama() ?: return)
}

/** saveCardDrama as the coroutine block StarToggleClickListener launches. */
class StarToggleJob(private val layout: DramaCardLayout) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = layout.saveCardDrama()
}

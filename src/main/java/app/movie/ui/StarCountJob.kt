/*
 * Saves a drama record through the DAO's updateDrama. A small class wraps that call as a suspend
 * block that takes a CoroutineScope.
 */
package app.movie.ui

import coins.DramaRecord
import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.CoroutineScope

suspend fun starCountJob(item: DramaRecord) {
    with(FlickerDatabase.instance.dramaDao()) {
        updateDrama(item)
    }
}

/** starCountJob as the coroutine block that StarCountObserver launches. */
class StarCountJob(private val item: DramaRecord) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the update runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = starCountJob(item)
}

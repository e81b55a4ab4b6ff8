/*
 * A suspend function object that, when invoked with a scope, clears the lock flag for its stored
 * episode ids through the Room episode DAO.
 */
package coins

import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UnlockStatusUpdate(val episodeIds: List<String>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        FlickerDatabase.instance.episodeDao().markUnlocked(episodeIds)
    }
}

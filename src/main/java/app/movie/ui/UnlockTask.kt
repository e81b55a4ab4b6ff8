package app.movie.ui

import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.CoroutineScope

internal suspend fun UnlockCard.saveAutoUnlock() {
    // dramaData.value is read again for each step. Both setters and the update act on whatever
    // record is current at that moment.
    viewModel.dramaData.value?.setAutoUnlock(autoUnlock)
    // The unlock timestamp is the device clock in milliseconds at save time.
    viewModel.dramaData.value?.setUnlockTs(System.currentTimeMillis())
    // The record may be null; then both setters above are skipped and the null value is passed on
    // unchanged.
    FlickerDatabase.getDatabase().dramaDao().updateDrama(viewModel.dramaData.value)
}

/** The unlock button's job (WatchClickHandler): saves the card's auto-unlock choice on the drama. */
class UnlockTask(private val card: UnlockCard) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, and the work runs in the caller's coroutine context.
     */
    override suspend fun invoke(scope: CoroutineScope) = card.saveAutoUnlock()
}

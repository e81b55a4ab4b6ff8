package app.movie.ui

import com.braletor.movie.room.FlickerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun UnlockCard.`unlockCardSaveLambda`() {
    recordState().record.value?.setAutoUnlock(autoUnlock)
    recordState().record.value?.setUnlockTs(System.currentTimeMillis())
    // The record may be null; then both setters above are skipped and the null value is passed on
    // unchanged.
    FlickerDatabase.getDatabase().dramaDao().updateDrama(recordState().record.value)
}

// The card's drama is the player's: its view model holds it.
private fun UnlockCard.recordState() = viewModel
private val DramaDetailViewModel.record get() = dramaData

/** The unlock button's job (WatchClickHandler): saves the card's auto-unlock choice on the drama. */
class UnlockTask(private val card: UnlockCard, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = card.unlockCardSaveLambda()
}

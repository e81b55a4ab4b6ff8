package app.movie.ui

import com.braletor.movie.room.FlickerDatabase

internal suspend fun UnlockCard.`unlockCardSaveLambda`() {
    recordState().record.value?.setAutoUnlock(autoUnlock)
    recordState().record.value?.setUnlockTs(System.currentTimeMillis())
    // The record may be null; then both setters above are skipped and the null value is passed on
    // unchanged.
    FlickerDatabase.getDatabase().episodeStore().updateEpisode(recordState().record.value)
}

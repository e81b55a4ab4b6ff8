package app.movie.ui

import com.braletor.movie.room.FlickerDatabase

suspend fun playVideoJob(viewModel: DramaDetailViewModel) {
    // Records the current episode's serial number as the drama's played position; with no episode
    // loaded this stores 0, and with no drama loaded nothing is set.
    viewModel.dramaData.value?.played = viewModel.episodeData.value?.serialNo ?: 0
    with(FlickerDatabase.instance.dramaDao()) {
        // Passes the drama value as it stands, which may be null when no drama is loaded.
        updateDrama(viewModel.dramaData.value)
    }
}

/** Run as a page starts playing (VideoPlayLayout): the drama keeps it as its last played episode, where the player resumes. */
suspend fun DramaDetailViewModel.savePlayedEpisode() = playVideoJob(this)

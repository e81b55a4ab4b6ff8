/*
 * Persists one episode's playback position through the episode DAO; run must be called from a
 * coroutine.
 */
package app.movie.ui

import coins.EpisodeRecord
import com.braletor.movie.room.FlickerDatabase

class EpisodeSaveJob(val episode: EpisodeRecord, val time: Long) {
    suspend fun run() {
        FlickerDatabase.instance.episodeDao().updateProgress(episode, time)
    }
}

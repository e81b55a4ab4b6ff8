/*
 * Persists likeView's selected state as the like flag of starLayout's episode.
 */
package com.braletor.movie

import android.widget.TextView
import com.braletor.movie.room.FlickerDatabase

suspend fun saveEpisodeLike(starLayout:StarLikeLayout, likeView:TextView) {
    val dao = FlickerDatabase.instance.episodeDao()
    dao.setLike(starLayout.episode, likeView.isSelected)
}

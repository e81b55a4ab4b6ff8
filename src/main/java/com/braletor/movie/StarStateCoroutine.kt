package com.braletor.movie

import android.widget.TextView
import com.braletor.movie.room.FlickerDatabase

suspend fun starStateCoroutine(starLayout:StarLikeLayout, starView:TextView) {
    val dao = FlickerDatabase.instance.episodeStore()
    // The current drama is turned into a record and stored with the star view's selected state.
    dao.setEpisodeLike(starLayout.viewModel.drama.toRecord(), starView.isSelected)
}

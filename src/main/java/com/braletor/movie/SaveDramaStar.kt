package com.braletor.movie

import android.widget.TextView
import com.braletor.movie.room.FlickerDatabase

/**
 * The star state is read from the view, so toggle it before calling this.
 */
suspend fun saveDramaStar(starLayout:StarLikeLayout, starView:TextView) {
    val dao = FlickerDatabase.instance.dramaDao()
    // The current drama takes the star view's selected state (and its star count moves by one).
    dao.setStar(starLayout.viewModel.dramaData.value, starView.isSelected)
}

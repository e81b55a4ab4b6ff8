// The taps on the player's rail (StarLikeLayout): like the episode, star the drama, share the drama.
package com.braletor.movie

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity
import app.movie.ui.DramaDetailViewModel
import com.drama.movie.love.R
import kotlinx.coroutines.launch
import app.ui.view.formatNumber

/**
 * Toggles the like at once for feedback, then saves it and shows the updated count.
 */
class LikeTouchListener(
    private val likeView: AppCompatTextView, private val scope: LifecycleCoroutineScope?, private val layout: StarLikeLayout
) : (View) -> Unit {
    override fun invoke(view: View) {
        likeView.isSelected = !likeView.isSelected
        // With no scope nothing is saved, though the toggled state stays visible.
        scope?.launch {
            saveEpisodeLike(layout, likeView)
            // With no episode the text is set to null and shows empty.
            likeView.text = layout.episode?.likeCount?.formatNumber()
        }
    }
}

/** Stars or unstars the drama: the count goes up or down by one, and the drama is saved so that Favourites lists it. */
class StarTouchListener(
    private val starView: AppCompatTextView, private val scope: LifecycleCoroutineScope?, private val layout: StarLikeLayout
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Returns before toggling, so with no drama loaded the view's state never changes.
        val drama = layout.viewModel.dramaData.value ?: return
        starView.isSelected = !starView.isSelected
        scope?.launch {
            saveDramaStar(layout, starView)
            // The timestamp is set on unstarring as well as on starring.
            drama.starTs = System.currentTimeMillis()
            saveDrama(drama)
            layout.viewModel.starCount.value = drama.starCount
        }
    }
}

class ShareClickListener(private val context: Context) : (View) -> Unit {
    override fun invoke(view: View) {
        // The context must be a ComponentActivity, or the cast throws.
        val drama = ViewModelProvider(context as ComponentActivity)[DramaDetailViewModel::class.java].dramaData.value ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, drama.name)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)))
    }
}

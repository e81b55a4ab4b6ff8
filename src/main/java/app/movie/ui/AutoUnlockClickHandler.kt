package app.movie.ui

import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The auto-unlock toggle of a MovieCardView: switches the drama's flag and stores it (AutoUnlockSaveJob). */
class AutoUnlockClickHandler(private val button: ImageView, private val card: MovieCardView, private val scope: CoroutineScope?) : (View) -> Unit {
    override fun invoke(view: View) {
        // A tap before a drama is bound does nothing.
        val movie = card.movie ?: return
        button.isSelected = !button.isSelected
        // The button's new selection becomes the stored flag, and the timestamp marks the change.
        movie.autoUnlock = button.isSelected
        movie.unlockTs = System.currentTimeMillis()
        // With no scope, the change stays in memory and is not saved.
        scope?.launch { AutoUnlockSaveJob(card).run() }
    }
}

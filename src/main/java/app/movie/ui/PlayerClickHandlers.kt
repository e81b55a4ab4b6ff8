// The player overlay's clicks (ActionBarView): back closes the player, the bottom bar opens the episode picker.
package app.movie.ui

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BackClickHandler(private val context: Context) : (View) -> Unit {
    /**
     * The context must be an Activity. Any other context throws ClassCastException on tap.
     */
    override fun invoke(view: View) = (context as Activity).finish()
}

class OpenSheetClickHandler(private val context: Context) : (View) -> Unit {
    override fun invoke(view: View) {
        // A new sheet is built on every tap, and the list's dismiss callback closes this same
        // dialog.
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(EpisodeListSheet(context).apply { setDismissCallback { dialog.dismiss() } })
        dialog.show()
    }
}

/*
 * Lists a single sign-out row, but only while FirebaseAuth reports a current user who is not
 * anonymous. The row is a full-width 48dp text view styled by SignOutTextStyle. Its click handler
 * is attached on bind by wrapping the text view in SignOutClick. The item count is read from
 * FirebaseAuth on every call, so the row appears or disappears at the next refresh.
 */
package app.movie.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import app.ui.view.setClickHandler
import app.ui.view.createTextView
import app.ui.view.dpToPx

class SignOutAdapter : RecyclerView.Adapter<MovieViewHolder>() {

    // One row only while a signed-in, non-anonymous user exists
    override fun getItemCount(): Int {
        val user = FirebaseAuth.getInstance().currentUser
        return if (user == null || user.isAnonymous) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val textView =
            parent.createTextView(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(48), false, {
                SignOutTextStyle.INSTANCE(this)
            })
        return MovieViewHolder(textView)
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        // Each bind sets a new handler, replacing the one from any earlier bind of this view.
        textView.setClickHandler(SignOutClick(textView))
    }
}

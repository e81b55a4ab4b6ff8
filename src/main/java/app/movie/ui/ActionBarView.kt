/*
 * Lays out a full-screen overlay for a drama detail screen: a dark top gradient, a back button, a
 * single-line title and a tappable bottom bar. The view model comes from the hosting activity, and
 * its dramaData puts the same name in both the title and the bottom bar. onMeasure measures every
 * child with its margins. onLayout then places each child by hand, lining the title up with the
 * back button and pinning the bottom bar to the bottom edge.
 */
package app.movie.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import androidx.core.view.setPadding
import androidx.lifecycle.LifecycleOwner
import app.ui.view.setMargins
import app.ui.view.setClickHandler
import app.ui.view.createImageView
import app.ui.view.createTextView
import app.ui.view.createView
import app.ui.view.dp
import app.ui.view.outerHeight
import app.ui.view.layoutInGravity
import app.ui.view.layoutInGravityStart
import com.drama.movie.love.R

class ActionBarView(context: Context) : ViewGroup(context) {
    /**
     * The context must be a ComponentActivity or this cast fails; viewModels scopes the instance
     * to that activity, so other views in it get the same data.
     */
    private val viewModel by (context as ComponentActivity).viewModels<DramaDetailViewModel>()

    private val gradientView = createView(
        width = MATCH_PARENT,
        height = 88.dp
    ) {
        // Fades from opaque black at the top to fully transparent at the bottom of its 88dp
        // height.
        background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor("#000000"),
                Color.parseColor("#00000000")
            )
        )
    }

    /**
     * The 42dp top margin is read back in onLayout as the button's vertical offset, and the 16dp
     * padding widens the tap area around the icon.
     */
    private val backButton = createImageView(
        builder = {
            setMargins(top = 42.dp)
            setPadding(16.dp)
            setImageResource(R.drawable.ic_back)
            setClickHandler(BackClickHandler(context))
        }
    )

    private val titleView = createTextView(
        width = MATCH_PARENT,
        height = 48.dp,
        builder = {
            setMargins(left = 48.dp, right = 16.dp)
            setTextColor(Color.WHITE)
            textSize = 18f
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            isSingleLine = true
            gravity = Gravity.CENTER_VERTICAL
            ellipsize = TextUtils.TruncateAt.END
        }
    )

    private val bottomBarView = createTextView(
        width = MATCH_PARENT,
        height = 38.dp,
        builder = {
            setMargins(left = 16.dp, right = 16.dp, bottom = 34.dp)
            setPaddingRelative(16.dp, 0, 14.dp, 0)
            setTextColor(Color.WHITE)
            textSize = 12f
            typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
            gravity = Gravity.CENTER_VERTICAL
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_menu_arrow, 0)
            setBackgroundResource(R.drawable.bg_bottom_bar)
            setClickHandler(OpenSheetClickHandler(context))
        }
    )

    init {
        // The context must also be a LifecycleOwner; a null value clears both texts.
        viewModel.dramaData.observe(context as LifecycleOwner) {
            titleView.text = it?.name
            bottomBarView.text = it?.name
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        gradientView.layoutInGravityStart(0, 0)
        backButton.layoutInGravity(backButton.marginLeft, backButton.marginTop, Gravity.START)
        // Reads backButton.top, so the back button must be laid out first in this method;
        // otherwise the title would use a stale position.
        titleView.layoutInGravity(titleView.marginLeft, backButton.top, Gravity.START)
        // Bottom bar sits against the bottom edge of this view
        bottomBarView.layoutInGravity(
            bottomBarView.marginLeft,
            b - t - bottomBarView.outerHeight,
            Gravity.START
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (child in children) {
            // Zero used width and height means each child is measured against the full spec less
            // its own margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }
}

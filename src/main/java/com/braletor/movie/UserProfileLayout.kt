/*
 * Draws a profile header: an avatar, with the name and id beside it, a login button at the end and
 * a coin-balance block underneath. An observer on userLiveData switches between a signed-in look
 * and a guest look, which is used for both null and anonymous users. Measuring runs in two passes,
 * so the name and id only get the width that the avatar and login button leave. Layout places
 * every child relative to the avatar's vertical center or bottom.
 */
package com.braletor.movie

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.lifecycle.ViewModelLazy
import app.movie.ui.ActivityCreationExtrasProvider
import app.movie.ui.ActivityViewModelStoreProvider
import app.movie.ui.CoinBalanceLayout
import app.movie.ui.MainViewModel
import app.movie.ui.ViewModelFactoryProvider
import app.ui.view.roundedBackground
import app.ui.view.centerY
import app.ui.view.createImageView
import app.ui.view.createTextView
import app.ui.view.getThemeColor
import app.ui.view.halfHeight
import app.ui.view.layoutInGravity
import app.ui.view.setMargins
import app.ui.view.outerHeight
import app.ui.view.outerWidth
import app.ui.view.setClickHandler
import com.drama.movie.love.R
import app.ui.view.dpToPx
import app.ui.view.dpToPxFloat

class UserProfileLayout(context: Context) : ViewGroup(context) {
    private val viewModelLazy = ViewModelLazy(
        MainViewModel::class,
        ActivityViewModelStoreProvider(context as ComponentActivity),
        ViewModelFactoryProvider(context),
        ActivityCreationExtrasProvider(context)
    )
    private val viewModel get() = viewModelLazy.value

    private val avatarView = createImageView {
        setMargins(left = dpToPx(16), top = dpToPx(24))
    }
    /**
     * MATCH_PARENT here is narrowed in onMeasure to the width the avatar and login button leave
     * free.
     */
    private val nameView = createTextView(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) {
        setMargins(left = dpToPx(13))
        setTextColor(Color.WHITE)
        textSize = 21f
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
    /**
     * Selectable so the id can be copied, and kept to one line that is ellipsized at the end.
     */
    private val idView = createTextView(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) {
        setMargins(top = dpToPx(1))
        setTextColor(getThemeColor(R.color.text_2))
        textSize = 11f
        setTextIsSelectable(true)
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }
    private val loginButton = createTextView(LayoutParams.WRAP_CONTENT, dpToPx(36)) {
        setMargins(left = dpToPx(16), right = dpToPx(16))
        setPadding(dpToPx(32), 0, dpToPx(32), 0)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 21f
        includeFontPadding = false
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        setText(R.string.login)

        roundedBackground(dpToPxFloat(8), dpToPx(1.5), Color.WHITE)
        setClickHandler(SignInClickListener(context))
    }

    /**
     * Added to this layout here, so it is among the children that onMeasure sizes in its first
     * pass.
     */
    private val footerView = CoinBalanceLayout(context).apply {
        setMargins(left = dpToPx(16), top = dpToPx(20), right = dpToPx(16))
        this@UserProfileLayout.addView(this)
    }

    init {
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)


        viewModel.userLiveData.observe(context as ComponentActivity) { user ->
            if (user != null && !user.isAnonymous) {
                avatarView.setImageResource(R.drawable.ic_avatar_user)
                nameView.text = user.displayName
                idView.text = ""
                loginButton.visibility = GONE
            } else {
                avatarView.setImageResource(R.drawable.ic_avatar_guest)
                nameView.setText(R.string.user_guest)
                idView.text = "id: ${user?.uid ?: "0000000000"}"
                loginButton.visibility = VISIBLE
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass measures every child except the name and id, so the avatar and button
        // outer sizes are known before the name and id are sized.
        children.filterNot { it == nameView || it == idView }.forEach {
            measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }

        // 昵称不能遮挡登录按钮
        val w = widthMeasureSpec
        val h = heightMeasureSpec
        // Name and id get widthUsed equal to the avatar plus button outer widths; e.g. a 1080px
        // width with a 200px avatar and a 300px button leaves 580px, less the child's own margins.
        measureChildWithMargins(nameView, w, avatarView.outerWidth + loginButton.outerWidth, h, 0)
        measureChildWithMargins(idView, w, avatarView.outerWidth + loginButton.outerWidth, h, 0)
        // The height is the avatar band plus the footer, so the name and id must fit beside the
        // avatar.
        setMeasuredDimension(w, resolveSize(avatarView.outerHeight + footerView.outerHeight, h))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        avatarView.layoutInGravity(avatarView.marginLeft, avatarView.marginTop, Gravity.START)
        // Centers the name on the avatar's middle and lifts it by 4dp, which leaves room for the
        // id line below it.
        nameView.layoutInGravity(avatarView.outerWidth + nameView.marginLeft, avatarView.centerY - nameView.halfHeight - dpToPx(4), Gravity.START)
        idView.layoutInGravity(nameView.left, nameView.bottom + idView.marginTop, Gravity.START)
        // A GONE button is not laid out; a visible one sits at the end, offset by its right margin
        // and centered on the avatar.
        if (loginButton.isVisible) loginButton.layoutInGravity(loginButton.marginRight, avatarView.centerY - loginButton.halfHeight, Gravity.END)
        footerView.layoutInGravity(footerView.marginLeft, avatarView.bottom + footerView.marginTop, Gravity.START)
    }

}

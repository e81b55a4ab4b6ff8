/*
 * Builds a full-screen list by joining a profile row adapter, menu rows and sign-out rows into one
 * RecyclerView with inset dividers. It uses MainViewModel through the host activity and refreshes
 * the sign-out rows whenever the observed user changes. The nested SignInLauncher starts an
 * email-only sign-in through MainActivity's launcher and can upgrade an anonymous account.
 */
package com.braletor.movie

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.ConcatAdapter
import app.movie.ui.ActivityCreationExtrasProvider
import app.movie.ui.ActivityViewModelStoreProvider
import app.movie.ui.SignOutAdapter
import app.movie.ui.MainViewModel
import app.movie.ui.MenuAdapter
import app.movie.ui.UserProfileAdapter
import app.movie.ui.ViewModelFactoryProvider
import app.ui.view.applyInsetPadding
import app.ui.view.createRecyclerView
import app.ui.view.getThemeColor
import app.ui.view.layoutInGravityStart
import app.ui.view.setMargins
import com.drama.movie.love.R
import com.firebase.ui.auth.AuthUI
import app.ui.view.dpToPx

class RecyclerListLayout(context: Context) : ViewGroup(context) {
    /**
     * The context must be a ComponentActivity or this cast throws; the view model itself is only
     * created the first time viewModel is read.
     */
    private val viewModelLazy = ViewModelLazy(
        MainViewModel::class,
        ActivityViewModelStoreProvider(context as ComponentActivity),
        ViewModelFactoryProvider(context),
        ActivityCreationExtrasProvider(context)
    )
    private val viewModel get() = viewModelLazy.value

    /**
     * Declared before recyclerView because property initializers run in order and the block below
     * reads this field; swapping them would give ConcatAdapter a null.
     */
    private val adapter = SignOutAdapter()
    private val recyclerView = createRecyclerView {
        setMargins(top = dpToPx(26))

        // The sign-out adapter sits last in the concatenation and is kept in a field so it can
        // be refreshed when the user state changes.
        adapter = ConcatAdapter(UserProfileAdapter(), MenuAdapter(context), this@RecyclerListLayout.adapter)

        // 内缩的分割线
        val divider = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE
            setColor(getThemeColor(R.color.divider))
            // A 0.5dp-high rectangle; the InsetDrawable below pulls it in by 16dp from both the
            // left and right edges.
            setSize(0, dpToPx(0.5))
        }
        val inset = dpToPx(16)
        addItemDecoration(InsetItemDecoration(InsetDrawable(divider, inset, 0, inset, 0)))
        overScrollMode = OVER_SCROLL_NEVER
    }

    init {
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        applyInsetPadding(top = true)
        // The activity is the lifecycle owner, so updates stop once it is destroyed; only the
        // sign-out adapter is notified.
        viewModel.userLiveData.observe(context as ComponentActivity) {
            // 退出或登录后，立即刷新提示信息
            adapter.notifyDataSetChanged()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        recyclerView.layoutInGravityStart(0, 0)
    }


    object SignInLauncher {
        @JvmStatic
        fun launchSignIn(upgradeAnonymous:Boolean, context: Context) {
            // A context that is not MainActivity makes this call return without starting sign-in.
            val activity = context as? MainActivity ?: return

            // The intent offers only the email provider, and Smart Lock is turned off.
            activity.launcher.launch(AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(listOf(AuthUI.IdpConfig.EmailBuilder().build()))
                .setIsSmartLockEnabled(false)
                .apply { if (upgradeAnonymous) this.enableAnonymousUsersAutoUpgrade() }
                .build())
        }
    }
}

package app.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope

/**
 * The app's lifecycle-aware view group: its lifecycle is RESUMED while it is attached to a window and
 * CREATED otherwise, so observe(this), flowWithLifecycle(lifecycle) and lifecycleScope follow the view.
 */
abstract class BaseLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    val lifecycleScope get() = lifecycle.coroutineScope

    init {
        // Starts at CREATED, so observers added before attach wait until the view is attached.
        registry.currentState = Lifecycle.State.CREATED
    }

    override fun onAttachedToWindow() {
        // Super runs first, so the view is attached before observers resume.
        super.onAttachedToWindow()
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        // Drops to CREATED before super, so observers stop while the view is still attached. The
        // state only moves between CREATED and RESUMED.
        registry.currentState = Lifecycle.State.CREATED
        super.onDetachedFromWindow()
    }
}

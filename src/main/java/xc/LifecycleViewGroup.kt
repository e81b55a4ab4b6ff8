package xc

import android.content.Context
import android.util.AttributeSet
import widget.BaseLayout

/** The app's lifecycle-aware view group (app.ui.base.BaseLayout) under this name. */
abstract class LifecycleViewGroup(context: Context, attrs: AttributeSet?) : BaseLayout(context, attrs)

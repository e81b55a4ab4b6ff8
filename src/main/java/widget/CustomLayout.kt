package widget

import android.content.Context
import android.util.AttributeSet

/** The app's lifecycle-aware view group (app.ui.base.BaseLayout) under this name. */
abstract class CustomLayout(context: Context, attrs: AttributeSet?) : BaseLayout(context, attrs)

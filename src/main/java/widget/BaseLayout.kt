package widget

import android.content.Context
import android.util.AttributeSet

/**
 * The app's lifecycle-aware view group (app.ui.base.BaseLayout) under this name. ClickRouter holds
 * its owner as widget.BaseLayout, so the other names (base.*, xc.*, app.ui.widget.*) extend this one.
 */
abstract class BaseLayout(context: Context, attrs: AttributeSet?) : app.ui.base.BaseLayout(context, attrs)

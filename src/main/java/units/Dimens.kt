package units

import app.ui.view.dpToPx

/** dp to px (the helper is in app.ui.view). */
val Int.dp get() = dpToPx(this)

// A screen's header parts under the names AutoUnlockLayout imports (the helpers are in app.ui.view).
package app.ui.widget

import android.view.ViewGroup
import app.ui.view.addBackButton
import app.ui.view.addDivider
import app.ui.view.addTitleView as titleView

fun ViewGroup.addIconView() = addBackButton()
fun ViewGroup.addTitleView(title: Int) = titleView(title)
fun ViewGroup.addDividerView() = addDivider()

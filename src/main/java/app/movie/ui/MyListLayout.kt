/*
 * Shows two pages in a ViewPager2, favourite dramas and watch history, each with its own adapter,
 * under a TabLayout linked to the pager. Two coroutines in the activity's lifecycleScope collect
 * the starred-drama and history queries and submit each result to the matching adapter. onMeasure
 * gives the pager the height left after the tab bar and divider. onLayout stacks tabs, divider and
 * pager from the top.
 */
package app.movie.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.view.dp
import app.ui.view.applyInsetPadding
import app.ui.view.getThemeColor
import app.ui.view.layoutInGravityStart
import app.ui.view.outerHeight
import com.drama.movie.love.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.launch

class MyListLayout(context: Context) : ViewGroup(context) {

    private val dividerView = View(context).apply {
        layoutParams = MarginLayoutParams(MATCH_PARENT, 0.5.dp)
        setBackgroundColor(getThemeColor(R.color.divider))
    }.also { addView(it) }

    private val starredAdapter = StarListAdapter()
    private val historyAdapter = HistoryAdapter()
    private val pager = ViewPager2(context).apply {
        layoutParams = MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
        // The pager is created before the tab layout, so it already has its adapter when the
        // mediator below attaches. TabLayoutMediator.attach throws if the ViewPager2 has no
        // adapter.
        adapter = DualSectionAdapter(starredAdapter, historyAdapter)
    }.also { addView(it) }

    private val tabLayout = TabLayout(context).apply {
        layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setBackgroundColor(Color.TRANSPARENT)
        // Added inside apply, so the tab layout becomes the last child, after the divider and
        // pager.
        this@MyListLayout.addView(this)
        tabMode = TabLayout.MODE_FIXED
        tabGravity = TabLayout.GRAVITY_CENTER
        setTabTextColors(getThemeColor(R.color.text_1), Color.WHITE)
        // Tab labels are fixed by position: 0 is Favorite, 1 is History, and any other position
        // gets an empty label. They match the pages only if DualSectionAdapter orders its pages
        // the same way.
        TabLayoutMediator(
            this,
            pager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = when (position) {
                    0 -> "Favorite"
                    1 -> "History"
                    else -> ""
                }
            }).attach()
    }

    init {
        layoutParams = MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
        applyInsetPadding(hasTopBar = false)
        // Both collections run in the activity's scope, not the view's. They last as long as the
        // activity and pause when it falls below STARTED.
        val activity = context as ComponentActivity
        activity.lifecycleScope.launch {
            FlickerDatabase.instance.dramaDao().starredDramas()
                .flowWithLifecycle(context.lifecycle)
                .collect { data ->
                    starredAdapter.submitList(data)
                }
        }

        activity.lifecycleScope.launch {
            FlickerDatabase.instance.episodeDao().historyList()
                .flowWithLifecycle(context.lifecycle)
                .collect { data ->
                    historyAdapter.submitList(data)
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The pager is skipped here and measured last, since its height depends on the other
        // children's outer heights.
        children.filter { it != pager }.forEach { view ->
            measureChild(view, widthMeasureSpec, heightMeasureSpec)
        }
        // Tab bar and divider heights count as height already used, so the pager fills what
        // remains below them.
        measureChildWithMargins(
            pager, widthMeasureSpec, 0, heightMeasureSpec,
            tabLayout.outerHeight + dividerView.outerHeight
        )
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters: each child is placed at the bottom of the one laid out just before it.
        tabLayout.layoutInGravityStart(0, 0)
        dividerView.layoutInGravityStart(0, tabLayout.bottom)
        pager.layoutInGravityStart(0, dividerView.bottom)
    }

}

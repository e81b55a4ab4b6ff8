/*
 * Shows the current episode's price and the user's coin balance, an unlock button and an
 * auto-unlock toggle. The button's clicks go to a WatchClickHandler that is given this card. The
 * card exposes its episode, price, close action and auto-unlock flag as public state. setEpisode
 * updates the price, and a lifecycle-bound collector of CoinManager.balanceFlow refreshes the
 * balance line. Layout stacks the price text, the button and a horizontally centred toggle, and
 * the measured height is the sum of the children's heights.
 */
package app.movie.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import androidx.lifecycle.flowWithLifecycle
import app.ui.view.*
import app.ui.base.BaseLayout
import coins.CoinManager
import coins.EpisodeRecord
import com.drama.movie.love.R
import kotlinx.coroutines.launch

/**
 * 价格展示+解锁按钮+自动解锁
 */
class UnlockCard(context: Context) : BaseLayout(context, null) {

    private val priceView: AppCompatTextView
    private val unlockButton: AppCompatTextView
    private val autoCheckBox: AppCompatTextView
    internal val viewModel: DramaDetailViewModel by (context as ComponentActivity).viewModels()

    /**
     * Last episode passed to setEpisode; null when none was set.
     */
    var currentEpisode: EpisodeRecord? = null
    /**
     * Price of currentEpisode, or 0 when the episode is null.
     */
    var coins = 0
    var closeAction: () -> Unit = {}
    /**
     * Starts true; the checkbox click listener updates it, and its initial selected state copies
     * it.
     */
    var autoUnlock: Boolean = true

    init {
        priceView = createTextView {
            setMargins(16.dp, 28.dp)
            text = buildPriceText(0, 0)
            textSize = 16f
            setTextColor(getThemeColor(R.color.text_2))
            setLineSpacing(12.dpFloat, 1f)
            setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
        }
        unlockButton = createTextView(MATCH_PARENT, 54.dp) {
            setMargins(16.dp, 26.dp, 16.dp)
            text = context.getString(R.string.unlock_now)
            setTextColor(Color.WHITE)
            textSize = 18f
            setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlock, 0, 0, 0)
            gradientBackground(5.dpFloat, intArrayOf(Color.parseColor("#FD2C6A"), Color.parseColor("#F8B224")))
            setClickHandler(WatchClickHandler(context, this@UnlockCard))
        }
        autoCheckBox = createTextView {
            setMargins(top = 16.dp, bottom = 48.dp)
            setPadding(16.dp, 4.dp, 16.dp, 4.dp)
            setText(R.string.auto_unlock_next_episode)
            textSize = 12f
            setTextColor(getThemeColor(R.color.text_2))
            gravity = Gravity.CENTER
            includeFontPadding = false
            setCompoundDrawablesWithIntrinsicBounds(
                selectorDrawable(
                    R.drawable.ic_auto_unselected,
                    R.drawable.ic_auto_selected
                ), null, null, null
            )
            compoundDrawablePadding = 4.dp
            // Only read at construction; later assignments to autoUnlock do not change the
            // checkbox's look.
            isSelected = autoUnlock
            setOnClickListener {
                this.isSelected = !this.isSelected
                autoUnlock = this.isSelected
            }
        }
        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
        // collection when it returns there.
        lifecycleScope.launch {
            CoinManager.balanceFlow.flowWithLifecycle(lifecycle).collect {
                // Reads CoinManager.balance and the coins field rather than the emitted value, so
                // the price shown stays the one from the last setEpisode.
                priceView.text = buildPriceText(coins, CoinManager.balance)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        priceView.layoutInGravity(
            priceView.marginLeft,
            priceView.marginTop,
            Gravity.START
        )
        unlockButton.layoutInGravity(
            unlockButton.marginLeft,
            priceView.bottom + unlockButton.marginTop,
            Gravity.START
        )
        autoCheckBox.layoutInGravity(
            (r - l) / 2 - autoCheckBox.halfWidth,
            unlockButton.bottom + autoCheckBox.marginTop,
            Gravity.START
        )
        unlockButton.centerCompoundDrawable()
    }

    fun setEpisode(episode: EpisodeRecord?) {
        currentEpisode = episode
        coins = episode?.coin ?: 0
        priceView.text = buildPriceText(coins, CoinManager.balance)
    }

    /**
     * With price 30 and balance 100 this gives two lines: the price label, a separator and
     * formatCoins(30), then the balance label, a separator and formatCoins(100).
     */
    private fun buildPriceText(price: Int, balance: Int): SpannableStringBuilder {
        return SpannableStringBuilder()
            .append(getResourceString(R.string.price))
            .append(" :  ")
            .append(formatCoins(price))
            .append("\n")
            .append(getResourceString(R.string.balance))
            .append(" :  ")
            .append(formatCoins(balance))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every child is measured against the full specs with no used space.
        children.forEach { child -> measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0) }
        // Summed outer heights are then limited by resolveSize, which caps them under AT_MOST and
        // replaces them under EXACTLY.
        val height = children.fold(0) { acc, child -> acc + child.outerHeight }

        setMeasuredDimension(
            widthMeasureSpec,
            resolveSize(height, heightMeasureSpec)
        )
    }

    /**
     * Replaces any earlier action; closeAction is also public and can be assigned directly.
     */
    fun setDismissCallback(callback: () -> Unit) {
        closeAction = callback
    }
}

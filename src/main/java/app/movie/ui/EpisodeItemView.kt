/*
 * One cell of an episode picker. bindEpisode fills it from an EpisodeRecord and shows one of three
 * states, checked in order: locked (number and unlock icon), currently playing (playing icon
 * only), or other (number only). The playing state is judged against the episode held by the
 * activity's DramaDetailViewModel. A tap runs dismissCallback and moves the VideoActivity to the
 * stored index. onMeasure makes the cell's height 100/128 of its width.
 */
package app.movie.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.view.dpToPxFloat
import app.ui.view.dpToPx
import coins.EpisodeRecord
import app.ui.view.roundedBackground
import app.ui.view.setMargins
import app.ui.view.createImageView
import app.ui.view.layoutInGravity
import app.ui.view.setClickHandler
import app.ui.view.createTextView
import com.drama.movie.love.R
import com.braletor.movie.VideoActivity

class EpisodeItemView(context: Context) : ViewGroup(context) {

    var index = 0
    var episode: EpisodeRecord? = null

    var dismissCallback: () -> Unit = {}

    /**
     * The context must be a ComponentActivity. The cast happens at construction, so the view model
     * is shared with the hosting activity.
     */
    private val viewModel by (context as ComponentActivity).viewModels<DramaDetailViewModel>()

    private val playingIcon = createImageView(mutator = {
        setMargins(bottom = dpToPx(10))
        setImageResource(R.drawable.ic_menu_playing)
    })

    private val unlockIcon = createImageView(mutator = {
        setImageResource(R.drawable.ic_unlock_episode)
    })

    private val serialText = createTextView(mutator = {
        setMargins(bottom = dpToPx(8))
        setTextColor(Color.WHITE)
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        textSize = 14f
    })

    fun bindEpisode(index: Int, episode: EpisodeRecord) {
        this.index = index
        this.episode = episode
        // A serial number of 0 shows the trailer string, and any other number shows as digits,
        // e.g. 7 becomes "7".
        val number = episode.serialNo
        serialText.run {
            if (number == 0) {
                setText(R.string.trailer)
            } else text = "%d".format(number)
        }

        // Locked takes priority over playing. A locked episode that is current still shows its
        // number and lock icon, but gets the outlined background below.
        val unlockable = episode.coin > 0 && !episode.unlock

        // Compared with == against the view model's current episodeData value.
        val playing = this.episode == viewModel.episodeData.value
        if (unlockable) {
            playingIcon.isGone = true
            serialText.isVisible = true
            unlockIcon.isVisible = true
        } else if (!playing) {
            playingIcon.isGone = true
            serialText.isVisible = true
            unlockIcon.isGone = true
        } else {
            playingIcon.isVisible = true
            serialText.isGone = true
            unlockIcon.isGone = true
        }

        // The episode being played gets an outlined badge, the others a filled one
        if (playing) {
            roundedBackground(radius = dpToPxFloat(7.5), strokeWidth = dpToPx(1.5), strokeColor = "#3F3F3C".toColorInt())
        } else {
            roundedBackground(radius = dpToPxFloat(7.5), fillColor = "#3F3F3C".toColorInt())
        }

    }

    init {
        layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setMargins(dpToPx(2.5), dpToPx(5), dpToPx(2.5), dpToPx(5))
        // Taps do nothing until an episode is bound. In hosts other than VideoActivity only
        // dismissCallback runs.
        setClickHandler {
            episode?.let {
                dismissCallback()
                (context as? VideoActivity)?.setCurrentItem(index, false)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        children.forEach {
            measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
        // For example, a width of 256 px asks for a height of 200 px, which resolveSize then fits
        // to the height spec.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(
            View.MeasureSpec.getSize(widthMeasureSpec) * 100 / 128, heightMeasureSpec)
        )
    }

    /**
     * All three children are placed on every pass, even when gone. The number and the playing icon
     * share the centre, which works because bindEpisode never shows both.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        serialText.layoutInGravity(0, 0, Gravity.CENTER)
        playingIcon.layoutInGravity(0, 0, Gravity.CENTER)
        unlockIcon.layoutInGravity(0, 0, Gravity.END)
    }
}

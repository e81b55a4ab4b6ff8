/*
 * Builds a card view for one drama: a drag handle, a title, a divider, a poster with episode texts
 * beside it, a play button with a star toggle beside it, and a description. All children are
 * created in code and positioned by hand in onMeasure and onLayout, with each row stacked under
 * the one above. setDrama fills the texts and poster, then starts a Room flow collector that keeps
 * the stored drama and star state current, and a Firebase listener that keeps starCount current.
 * The play and star buttons get click handlers that receive this layout, and the Firebase listener
 * is removed on detach.
 */
package com.braletor.movie

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import androidx.lifecycle.flowWithLifecycle
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.drama.movie.love.R
import com.braletor.movie.room.FlickerDatabase
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import config.ConfigKeys
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import coins.DramaRecord
import app.ui.base.BaseLayout
import app.ui.view.ViewBackgroundUtils
import app.ui.view.ViewClickUtils
import app.ui.view.centerCompoundDrawable
import app.ui.view.createImageView
import app.ui.view.createTextView
import app.ui.view.createView
import app.ui.view.dp
import app.ui.view.dpFloat
import app.ui.view.getThemeColor
import app.ui.view.layoutInGravity
import app.ui.view.setMargins
import app.ui.view.outerHeight
import app.ui.view.outerWidth
import app.ui.view.viewScope

class DramaCardLayout(context: Context) : BaseLayout(context, null) {
    // Member states
    @JvmField var drama: DramaRecord? = null
    /**
     * Kept so that the listener attached in setDrama can be removed from the same reference,
     * either on the next setDrama call or on detach.
     */
    @JvmField var starRef: DatabaseReference? = null
    private var starListener: ValueEventListener? = null
    private var dramaJob: Job? = null
    /**
     * Seeded from the record in setDrama, then overwritten only by Long values the Firebase
     * listener receives.
     */
    @JvmField var starCount: Long = 0

    // Ondismiss callback
    @JvmField var dismissCallback: () -> Unit = {}

    // Dragger view
    private val dragger: AppCompatImageView = createImageView {
        setMargins(top = 12.dp)
        setImageResource(R.drawable.ic_dragger)
    }

    // Title view
    private val titleView: AppCompatTextView = createTextView(width = MATCH_PARENT, height = WRAP_CONTENT) {
        setMargins(left = 18.dp, top = 12.dp, right = 18.dp)
        setTextColor(Color.WHITE)
        textSize = 18F
        typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
        maxLines = 2
        gravity = Gravity.CENTER
    }

    // Divider view
    private val divider: View = createView(width = MATCH_PARENT, height = 0.5.dp) {
        setMargins(left = 18.dp, top = 10.dp, right = 18.dp)
        setBackgroundColor(getThemeColor(R.color.divider))
    }

    // Poster view
    private val posterView: AppCompatImageView = createImageView(width = 110.dp, height = 62.dp) {
        setMargins(left = 16.dp, top = 24.dp)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    // Episodes total view
    private val episodesView: AppCompatTextView = createTextView {
        setMargins(left = 18.dp, right = 18.dp)
        setTextColor(getThemeColor(R.color.text_2))
        textSize = 12F
    }

    // Update to episodes text
    private val updateView: AppCompatTextView = createTextView {
        setMargins(left = 18.dp, top = 16.dp, right = 18.dp)
        setTextColor(Color.WHITE)
        textSize = 12F
    }

    // Play button
    private val playButton: AppCompatTextView = createTextView(width = MATCH_PARENT, height = 54.dp) {
        setMargins(left = 16.dp, top = 21.dp)
        setText(R.string.play_video)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        textSize = 24F
        typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_play, 0, 0, 0)
        compoundDrawablePadding = 4.dp
        ViewBackgroundUtils.roundedBackground(this, 5.dpFloat, 0, null, getThemeColor(R.color.brand), 0)
        // The click listener is given this layout rather than the drama itself, so it can read the
        // current drama when the click happens.
        ViewClickUtils.setClickHandler(this, VideoLaunchClickListener(context, this@DramaCardLayout))
    }

    // Star icon
    private val starIcon: AppCompatImageView = createImageView(width = 128.dp, height = 54.dp) {
        setMargins(left = 16.dp, right = 18.dp)
        scaleType = ImageView.ScaleType.CENTER
        // The selector shows the starred image while isSelected is true, which the Room collector
        // in setDrama sets.
        setImageDrawable(ViewBackgroundUtils.selectorDrawable(this, R.drawable.ic_card_star, R.drawable.ic_card_stared))
        ViewBackgroundUtils.roundedBackground(this, 5.dpFloat, 0, null, getThemeColor(R.color.background_star), 0)
        ViewClickUtils.setClickHandler(this, StarToggleClickListener(this@DramaCardLayout))
    }

    // Description
    private val descriptionView: AppCompatTextView = createTextView {
        setMargins(16.dp, 18.dp, 16.dp, 30.dp)
        setTextColor(getThemeColor(R.color.text_2))
        textSize = 12F
        minHeight = 60.dp
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The calls run in order because each y reads the bottom or top of a view placed by an
        // earlier call. For example, the divider sits below titleView.bottom, and the poster sits
        // below the divider.
        dragger.layoutInGravity(x = 0, y = dragger.marginTop, gravity = Gravity.CENTER_HORIZONTAL)
        titleView.layoutInGravity(
            x = titleView.marginLeft,
            y = dragger.bottom + titleView.marginTop,
            gravity = Gravity.START
        )
        divider.layoutInGravity(
            x = divider.marginLeft,
            y = titleView.bottom + divider.marginTop,
            gravity = Gravity.START
        )
        posterView.layoutInGravity(
            x = posterView.marginLeft,
            y = divider.bottom + posterView.marginTop,
            gravity = Gravity.START
        )
        // The episode texts start to the right of the poster and align with its top, so they share
        // the poster's row.
        episodesView.layoutInGravity(
            x = posterView.outerWidth + episodesView.marginLeft,
            y = posterView.top,
            gravity = Gravity.START
        )
        updateView.layoutInGravity(
            x = episodesView.left,
            y = episodesView.bottom + updateView.marginTop,
            gravity = Gravity.START
        )
        playButton.layoutInGravity(
            x = playButton.marginLeft,
            y = posterView.bottom + playButton.marginTop,
            gravity = Gravity.START
        )
        // The star icon sits to the right of the play button on the same row, taking
        // playButton.top as its y.
        starIcon.layoutInGravity(
            x = playButton.outerWidth + starIcon.marginLeft,
            y = playButton.top,
            gravity = Gravity.START
        )
        descriptionView.layoutInGravity(
            x = descriptionView.marginLeft,
            y = playButton.bottom + descriptionView.marginTop,
            gravity = Gravity.START
        )
        // Runs last, after the button has been placed.
        playButton.centerCompoundDrawable()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The poster and star icon are measured before the views whose used width depends on their
        // outerWidth. Otherwise the width would come from the previous pass.
        listOf(dragger, posterView).forEach {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
        measureChildWithMargins(titleView, widthMeasureSpec, 0, heightMeasureSpec, 0)
        listOf(episodesView, updateView).forEach {
            // The poster's outer width is passed as used width, so these texts only get the space
            // to the poster's right.
            measureChildWithMargins(it, widthMeasureSpec, posterView.outerWidth, heightMeasureSpec, 0)
        }
        measureChild(starIcon, widthMeasureSpec, heightMeasureSpec)
        measureChildWithMargins(divider, widthMeasureSpec, 0, heightMeasureSpec, 0)
        // measureChildWithMargins subtracts the used width plus the child's own margins. The
        // button's width is therefore the parent width minus starIcon.outerWidth minus its 16dp
        // left margin.
        measureChildWithMargins(playButton, widthMeasureSpec, starIcon.outerWidth, heightMeasureSpec, 0)
        measureChildWithMargins(descriptionView, widthMeasureSpec, 0, heightMeasureSpec, 0)
        // Height stacks only the views laid out one under another, the divider among them; the
        // side-by-side texts and star icon are not added, so the poster row counts once.
        setMeasuredDimension(
            widthMeasureSpec,
            resolveSize(
                dragger.outerHeight + titleView.outerHeight + divider.outerHeight + posterView.outerHeight +
                playButton.outerHeight + descriptionView.outerHeight,
                heightMeasureSpec
            )
        )
    }

    fun getDrama() = drama

    fun setDrama(
        drama: DramaRecord?
    ) {
        this.drama = drama
        // With a null record, the field is cleared but the views, the collector and the Firebase
        // listener from the earlier record stay as they were.
        val record = drama ?: return
        // Load the cover image into the poster
        val coverUrl = record.coverUrl
        val imageLoader = Coil.imageLoader(posterView.context)
        val requestBuilder = ImageRequest.Builder(posterView.context)
        requestBuilder.data(coverUrl)
        requestBuilder.target(posterView)
        requestBuilder.crossfade(true)
        val radius = 5.dpFloat
        requestBuilder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        // The request targets posterView and is enqueued without waiting, so the image appears
        // once it loads.
        imageLoader.enqueue(requestBuilder.build())
        titleView.text = record.name
        episodesView.text = context.getString(R.string.episodes, record.episodesTotal)
        descriptionView.text = record.description
        // Equal counts show the completed text. For example, 12 of 40 episodes shows update_to_ep
        // formatted with 12.
        if (record.episodesNow == record.episodesTotal) {
            updateView.setText(R.string.completed)
        } else {
            updateView.text = context.getString(R.string.update_to_ep, record.episodesNow)
        }
        // The collector follows the view lifecycle and replaces the stored drama on every
        // emission, so the star toggle always reads the latest row; a null row shows the star as
        // unselected. The collector of an earlier record is cancelled first.
        dramaJob?.cancel()
        dramaJob = viewScope.launch {
            FlickerDatabase.instance.dramaDao().observeDrama(record.id)
                .flowWithLifecycle(lifecycle)
                .collect {
                    this@DramaCardLayout.drama = it
                    starIcon.isSelected = it?.star ?: false
                }
        }
        // Watches the star count under this drama's id; the value is kept only when it is a Long.
        // Until it arrives the count is the record's own, not an earlier record's.
        starCount = record.starCount.toLong()
        // The path is "<API_VERSION>/dramas/<record id>/starCount".
        val ref = FirebaseDatabase.getInstance().getReference("${ConfigKeys.API_VERSION}/dramas").child(record.id).child("starCount")
        // The old listener is removed before starRef is reassigned, because the removal needs the
        // reference it was attached to.
        starListener?.let { starRef?.removeEventListener(it) }
        this.starRef = ref
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                (snapshot.value as? Long)
                    ?.let { starCount = it }
            }

            override fun onCancelled(error: DatabaseError) {
                // Errors are ignored
            }
        }
        // The listener of an earlier call was removed above; the latest one is kept for removal
        // when the view detaches.
        ref.addValueEventListener(listener)
        this.starListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is removed but starListener and starRef are left set. A later setDrama
        // removes from the same reference again before it attaches a new listener.
        starListener?.let {
            starRef?.removeEventListener(it)
        }
    }

    fun setDismissCallback(callback: () -> Unit) {
        // Replaces the callback. Only the last one set is kept.
        this.dismissCallback = callback
    }
}

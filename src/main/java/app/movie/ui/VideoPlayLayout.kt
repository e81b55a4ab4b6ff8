/*
 * Displays one episode as a full-size page with its own ExoPlayer, and lets the shared activity
 * view model's pageState decide which page plays. setData binds the episode and prepares the
 * player, starting it only if this page is already current. While attached, a pageState observer
 * pauses non-current pages and sends the current one through playVideo. playVideo either plays the
 * episode, unlocking it with coins when auto-unlock applies, or pauses and shows the unlock sheet.
 * PlaybackListener reports buffering times and, at the end, marks the episode watched and moves to
 * the next page.
 */
package app.movie.ui

import analytics.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.ui.base.BaseLayout
import app.ui.view.layoutInGravityStart
import coins.CoinManager
import coins.EpisodeRecord
import com.drama.movie.love.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.braletor.common.ContextProvider
import com.braletor.movie.StarLikeLayout
import com.braletor.movie.VideoActivity
import com.braletor.movie.room.FlickerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.NetworkUtil
import util.ToastUtils

@SuppressLint("ViewConstructor")
class VideoPlayLayout(context: Context) : BaseLayout(context, null) {
    /**
     * Compared with viewModel.pageState to tell whether this page is the current one.
     */
    var episodeIndex = 0

    @JvmField var episode: EpisodeRecord? = null

    /**
     * Zero means no buffering since the last READY, so the next READY is reported as initial
     * buffering measured from attachTime.
     */
    var dragStartTime = 0L

    var attachTime = 0L
    /**
     * When true, the page's window becoming visible again does not resume playback.
     */
    @JvmField var paused = false

    /**
     * Resolved against the host activity, so all pages share one DramaDetailViewModel; a context
     * that is not a ComponentActivity throws ClassCastException here.
     */
    private var viewModelLazy = (context as ComponentActivity).viewModels<DramaDetailViewModel>()
    private val viewModel get() = viewModelLazy.value

    @JvmField val playerView: PlayerView = LayoutInflater.from(context).inflate(R.layout.layout_video, this, true).findViewById(R.id.playerView)

    private val controlView: PlayerControlView = playerView.findViewById(androidx.media3.ui.R.id.exo_controller)

    @JvmField val starLikeLayout: StarLikeLayout = findViewById(R.id.starLikeLayout)

    @JvmField val playButton = playerView.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause)

    private val playPauseMask = playerView.findViewById<View>(R.id.exo_play_pause_mask)

    /**
     * Kept so playVideo can remove the previous listener before adding a new one; without this,
     * events would be tracked twice.
     */
    private var playerListener: PlaybackListener? = null
    /**
     * Kept so onDetachedFromWindow can unregister it, since the observer is bound to the
     * activity's lifecycle and not this view's.
     */
    private var pageObserver: Observer<Int>? = null

    init {
        // Each page fills its parent in both directions.
        layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)

        playerView.player = ExoPlayer.Builder(context).build()
        // A recycled page keeps its player, so each one is released when the host activity is destroyed.
        (context as ComponentActivity).lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) playerView.player?.release()
        })
        // Keeps the coin balance flow collected while this view's lifecycle is active
        lifecycleScope.launch {
            // The empty collector does nothing with each value.
            CoinManager.balanceFlow.flowWithLifecycle(lifecycle).collect { }
        }
    }


    /**
     * setData binds an episode to this page and must run before the page becomes current, because
     * playVideo reads episodeIndex. For example, with pageState 3 and episodeIndex 2 the player is
     * prepared but does not start.
     */
    @androidx.media3.common.util.UnstableApi
    fun setData(episodeIndex: Int, episode: EpisodeRecord) {
        this.episodeIndex = episodeIndex
        this.episode = episode
        playerView.setControllerVisibilityListener(PlayerVisibilityListener(this))

        // Saves the playback position whenever the controller reports progress
        val scope = (context as? ComponentActivity)?.lifecycleScope
        // Each progress update launches a new save job; with no ComponentActivity scope, nothing
        // is saved.
        controlView.setProgressUpdateListener { position, _ ->
            scope?.launch { EpisodeSaveJob(episode, position).run() }
        }
        starLikeLayout.episode = episode

        playPauseMask.setOnClickListener(ClickRouter(episode, this))
        playerView.player?.apply {
            // A null videoUrl produces a media item with a null URI.
            setMediaItem(MediaItem.Builder().setUri(episode.videoUrl?.let { Uri.parse(it) }).build())
        }
        if (viewModel.pageState.value != episodeIndex) {
            playerView.player?.prepare()
            playerView.player?.playWhenReady = false
        } else {
            playerView.player?.prepare()
            playerView.player?.playWhenReady = true
        }
    }


    /**
     * Shows a bottom sheet holding an UnlockCard for the current episode; the card's dismiss
     * callback closes the sheet.
     */
    fun showEpisodeDialog() {
        val dialog = BottomSheetDialog(context)
        UnlockCard(context).apply {
            setEpisode(this@VideoPlayLayout.episode)
            setDismissCallback {
                dialog.dismiss()
            }
            dialog.setContentView(this)
            dialog.show()
            // Playback resumes on dismissal only once the episode is unlocked.
            dialog.setOnDismissListener(PlayerDismissListener(this@VideoPlayLayout))
        }

    }


    /**
     * Records attachTime for the initial-buffer metric. Because LiveData delivers its current
     * value to a new active observer, a page attached while current goes straight to playVideo.
     */
    @androidx.media3.common.util.UnstableApi
    @SuppressLint("UnsafeOptInUsageError")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachTime = System.currentTimeMillis()

        viewModel.pageState.observe(context as ComponentActivity, Observer<Int> {
            if (it != episodeIndex) playerView.player?.pause()
            else playVideo()
        }.also { pageObserver = it })
    }

    /**
     * Pauses the player and drops the pageState observer so a detached page no longer reacts to
     * page changes.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playerView.player?.pause()
        pageObserver?.let { viewModel.pageState.removeObserver(it) }
    }

    /**
     * Acts only for the current page and for free or unlocked episodes; with a null episode, null
     * != 0 holds and unlock is not true, so it returns early.
     */
    @androidx.media3.common.util.UnstableApi
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (viewModel.pageState.value != episodeIndex) return
        if (episode?.coin != 0 && episode?.unlock != true) return
        if (visibility == View.VISIBLE && !paused) {
            playerView.player?.play()
        } else playerView.player?.pause()
    }

    /**
     * Every child is placed at the top-left corner, so children stack over each other.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        children.forEach { it.layoutInGravityStart(0, 0) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * PlaybackListener turns player state changes into analytics and end-of-episode handling. It
     * reads episodeData, which playVideo sets to this page's episode.
     */
    @androidx.media3.common.util.UnstableApi
    @SuppressLint("UnsafeOptInUsageError")
    inner class PlaybackListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val episode = viewModel.episodeData.value
            if (playbackState == Player.STATE_READY) {
                if (dragStartTime != 0L) {
                    "${System.currentTimeMillis() - dragStartTime}#${episode?.dramaId}#${episode?.id}#${episode?.duration}".also {
                        Analytics.track("video_drag_response_time", it)
                    }
                } else {
                    "${System.currentTimeMillis() - attachTime}#${episode?.dramaId}#${episode?.id}#${episode?.duration}".also {
                        Analytics.track("video_Initial_buffer_time", it)
                    }
                }
                dragStartTime = 0L
            }
            // Any BUFFERING state, including one before the first READY this listener sees, starts
            // the timer, so that READY is reported as drag response time.
            if (playbackState == Player.STATE_BUFFERING) dragStartTime = System.currentTimeMillis()
            // When playback ends, the episode is marked watched on the IO dispatcher, then the
            // pager advances one page after 32 ms, but only if the host is a VideoActivity.
            if (playbackState == Player.STATE_ENDED) {
                (context as? ComponentActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                    FlickerDatabase.instance.episodeDao().markWatched(this@VideoPlayLayout.episode)
                }
                "${episode?.dramaId}#${episode?.id}#${episode?.duration}".also { Analytics.track("video_view_end", it) }

                postDelayed({
                    (context as? VideoActivity)?.setCurrentItem(episodeIndex + 1, true)
                }, 32)
            }
        }
    }


    /**
     * Restarts from the beginning and swaps in a fresh listener. It then publishes this page's
     * episode and cost to the view model, saves it as played and decides whether playback may
     * start.
     */
    private fun playVideo() {
        playerView.player?.apply {
            seekTo(0)
            playerListener?.let { removeListener(it) }
            playerListener = PlaybackListener().also { addListener(it) }

            val vm = viewModel
            val epIndex = episodeIndex
            val epDataLive = vm.episodeData

            // An index outside the list gives null, leaving canPlay false so the unlock sheet is
            // shown.
            epDataLive.value = vm.episodeList.value?.getOrNull(epIndex)
            vm.unlockCost.value = epDataLive.value?.coin
            vm.viewModelScope.launch(Dispatchers.IO) {
                vm.savePlayedEpisode()
            }

            // Free or unlocked episodes play; locked ones may be unlocked automatically with coins
            val currentEpisode = epDataLive.value
            var canPlay = false
            if (currentEpisode != null) {
                if (currentEpisode.coin != 0 && !currentEpisode.unlock) {
                    // The balance must be strictly greater than the cost: with coin 10 and balance
                    // 10 there is no auto-unlock and the sheet appears.
                    if (vm.dramaData.value?.autoUnlock == true && currentEpisode.coin < CoinManager.balance) {
                        val user = FirebaseAuth.getInstance().currentUser
                        // Offline blocks auto-unlock only for a missing or non-anonymous user;
                        // anonymous users consume coins even offline.
                        if (!(user != null && user.isAnonymous) && !NetworkUtil.isConnected()) {
                            ToastUtils.showToast(ContextProvider.context?.getString(R.string.no_network))
                        } else {
                            // consume runs in the view model scope, and playback starts without
                            // waiting for it.
                            CoinManager.consume(currentEpisode, vm.viewModelScope)
                            canPlay = true
                        }
                    }
                } else {
                    canPlay = true
                }
            }

            // A locked episode that is not auto-unlocked pauses and opens the unlock sheet instead
            // of playing.
            if (canPlay) {
                playWhenReady = true
                play()
            } else {
                pause()
                showEpisodeDialog()
            }
        }
    }
}

/*
 * Wraps a media3 PlayerView and a custom control bar (play/pause, rewind, fast-forward, time bar
 * and time texts) in one FrameLayout, with the bar laid over the bottom edge. setMedia creates a
 * single ExoPlayer on first use and attaches it to both the PlayerView and a listener. Every
 * player event then goes through updateControls, which sets the bar's visibility and the
 * play/pause icon and calls updateProgress. updateProgress redraws the times and posts itself
 * again every second while the player is playing and the bar is shown. releasePlayer detaches and
 * frees the player, after which every control call does nothing until setMedia runs again.
 */
package on.racing.com.horseboss.exoplayerWrapper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar
import java.util.Formatter
import java.util.Locale
import on.racing.com.horseboss.databinding.CusExoPlayControlViewBinding
import on.racing.com.horseboss.log.CLog

/**
 * A media3 PlayerView with the controls of cus_exo_play_control_view laid over its bottom edge.
 * The player is created by setMedia and released by releasePlayer.
 */
class ExoplayerWrapperView : FrameLayout {

    /**
     * The built-in controller is turned off in the constructor, so only the custom bar below is
     * ever shown.
     */
    private val playerView: PlayerView = PlayerView(context)
    private val controlBinding: CusExoPlayControlViewBinding
    /**
     * Null until the first setMedia and again after releasePlayer; every control and click handler
     * goes through ?. so it can run at either time.
     */
    private var player: ExoPlayer? = null
    var playerCallback: PlayerCallback? = null

    /**
     * Shows or hides the control bar.
     */
    var useController = true
        set(value) {
            // The bar's visibility and the progress loop both depend on useController, so a change
            // re-runs updateControls at once instead of waiting for the next player event.
            field = value
            updateControls()
        }

    /**
     * One buffer and formatter are shared by all time texts, so formatting creates no new objects
     * on each tick; this relies on every caller running on the UI thread.
     */
    private val timeBuilder = StringBuilder()
    private val timeFormatter = Formatter(timeBuilder, Locale.getDefault())
    /**
     * The same Runnable instance is posted and removed, which is what lets removeCallbacks cancel
     * a pending tick.
     */
    private val updateProgressAction = Runnable { updateProgress() }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            updateControls()
            // Both callbacks report the pair (playWhenReady, playbackState), so the listener sees
            // one state no matter which half changed.
            player?.let { playerCallback?.onPlayerStateChanged(it.playWhenReady, playbackState) }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            updateControls()
            player?.let { playerCallback?.onPlayerStateChanged(playWhenReady, it.playbackState) }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updateControls()
        }

        override fun onRenderedFirstFrame() {
            playerCallback?.onRenderedFirstFrame()
        }

        override fun onPlayerError(error: PlaybackException) {
            // The error is logged only when there is no callback or the callback does not return
            // true.
            if (playerCallback?.onPlayerError(error) != true) {
                CLog.d("ExoplayerWrapperView", "onPlayerError -> $error")
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        playerView.useController = false
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // The bar is inflated without attaching and then added with bottom gravity; it is added
        // after playerView, so it is drawn above the video.
        controlBinding = CusExoPlayControlViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(controlBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))

        // Util.handlePlayPauseButtonAction picks play or pause from the player's current state, so
        // one button covers both actions.
        controlBinding.exoPlayPause.setOnClickListener { player?.let { Util.handlePlayPauseButtonAction(it) } }
        controlBinding.exoRew.setOnClickListener { player?.seekBack() }
        controlBinding.exoFfwd.setOnClickListener { player?.seekForward() }
        controlBinding.exoProgress.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                // Ticks are stopped while dragging; otherwise the next tick would overwrite the
                // position the user is choosing.
                removeCallbacks(updateProgressAction)
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                controlBinding.exoPosition.text = Util.getStringForTime(timeBuilder, timeFormatter, position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // A cancelled scrub does not seek, and updateProgress then puts back the player's
                // real position and restarts the ticks.
                if (!canceled) player?.seekTo(position)
                updateProgress()
            }
        })
        // With no player yet, this shows the play icon and zero times.
        updateControls()
    }

    /**
     * Creates the player on first use and prepares the media on it. Playback starts at once only
     * when playWhenReady is true; otherwise it waits for start().
     */
    internal fun setMedia(media: Media, playWhenReady: Boolean, dataSourceFactory: DataSource.Factory) {
        // A later call reuses the same player, so the listener and the view binding are set up
        // only once.
        val exoPlayer = player ?: ExoPlayer.Builder(context).build().also {
            it.addListener(playerListener)
            playerView.player = it
            player = it
        }
        exoPlayer.setMediaSource(ExoplayerHelper.buildMediaSource(context, media.mediaUri, dataSourceFactory, null))
        exoPlayer.playWhenReady = playWhenReady
        // prepare follows the new source and playWhenReady, so loading starts with the right start
        // behaviour already set.
        exoPlayer.prepare()
        updateControls()
    }

    fun isPlayerNull(): Boolean = player == null

    fun start() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    fun releasePlayer() {
        // The pending tick is cancelled first so that it cannot read a player that is being
        // released.
        removeCallbacks(updateProgressAction)
        player?.let {
            // The listener is removed and the view unbound before release, so the release itself
            // triggers no updateControls calls.
            it.removeListener(playerListener)
            playerView.player = null
            it.release()
        }
        player = null
        updateControls()
    }

    override fun onDetachedFromWindow() {
        // Nothing is posted while the view is off-window; the next updateControls call starts the
        // ticks again.
        removeCallbacks(updateProgressAction)
        super.onDetachedFromWindow()
    }

    private fun updateControls() {
        controlBinding.root.visibility = if (useController) VISIBLE else GONE
        // With no player the play icon is shown.
        val showPlay = player?.let { Util.shouldShowPlayButton(it) } ?: true
        controlBinding.exoPlayPause.setImageResource(
            if (showPlay) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause
        )
        updateProgress()
    }

    private fun updateProgress() {
        // Any pending tick is cleared before a new one may be posted, so at most one tick is ever
        // queued however often this is called.
        removeCallbacks(updateProgressAction)
        val exoPlayer = player
        // duration is C.TIME_UNSET until it is known and is then shown as 0. For example, a stream
        // with an unknown length shows 00:00 and an empty time bar.
        val duration = exoPlayer?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L
        val position = exoPlayer?.contentPosition ?: 0L
        controlBinding.exoDuration.text = Util.getStringForTime(timeBuilder, timeFormatter, duration)
        controlBinding.exoPosition.text = Util.getStringForTime(timeBuilder, timeFormatter, position)
        controlBinding.exoProgress.setDuration(duration)
        controlBinding.exoProgress.setPosition(position)
        controlBinding.exoProgress.setBufferedPosition(exoPlayer?.contentBufferedPosition ?: 0L)
        // Ticks continue only while playing and shown. Pausing or hiding the bar lets the loop
        // lapse until the next event calls updateProgress.
        if (exoPlayer != null && exoPlayer.isPlaying && useController) {
            postDelayed(updateProgressAction, 1000L)
        }
    }
}

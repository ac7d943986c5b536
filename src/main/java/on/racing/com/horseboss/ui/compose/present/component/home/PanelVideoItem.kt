/*
 * Shows one video panel inside a pager and drives an ExoPlayer for it. The player is built on
 * ON_RESUME and released on ON_PAUSE or disposal, and panelState.playerState decides which view is
 * shown: placeholder, loading spinner, live player or thumbnail. A snapshotFlow on the pager's
 * current page sets playWhenReady, and an effect keyed on it plays or pauses, gated by
 * checkIsAllowAutoPlay. Callbacks from createPlayer write the loading, error and end results back
 * into panelState, and each branch copies the loading and error flags onto data so the effect
 * knows when to stay out.
 */
package on.racing.com.horseboss.ui.compose.present.component.home

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.flow.distinctUntilChanged
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.sharedPreferences.AutoPlayPushListVideoState
import on.racing.com.horseboss.exoplayerWrapper.ExoplayerHelper
import on.racing.com.horseboss.exoplayerWrapper.Media
import on.racing.com.horseboss.ui.compose.present.model.home.PanelType
import on.racing.com.horseboss.ui.compose.present.model.home.PanelVideoItemState
import on.racing.com.horseboss.ui.compose.present.model.home.PlayerState
import on.racing.com.horseboss.utilities.ConnectivityInfo
import on.racing.com.horseboss.utilities.GlideUtil

@Composable
fun PanelVideoItem(
    modifier: Modifier = Modifier,
    data: PanelType.Video,
    onItemClicked: () -> Unit = {},
    pagerState: PagerState,
    currentIndex: Int,
) {
  // Holds both the player and its displayed state. copy() swaps the whole object so Compose
  // recomposes, while releasePlayer clears the player field in place.
  var panelState by remember { mutableStateOf(PanelVideoItemState()) }
  var playWhenReady by remember { mutableStateOf(false) } // 當前 Video 是否為顯示中的畫面
  val context = LocalContext.current

  // Called on dispose, on ON_PAUSE and before a manual replay, so the old player is released
  // before a new one is assigned.
  fun releasePlayer() {
    panelState.player?.release()
    panelState.player = null
  }

  // Keeps the same player and changes only playerState, which picks the branch rendered in the Box
  // below.
  fun updatePlayerState(playerState: PlayerState) {
    panelState = panelState.copy(playerState = playerState)
  }

  // The state is updated before the player call, so the icon switches even when player is null.
  fun play() {
    updatePlayerState(PlayerState.Playing)
    panelState.player?.play()
  }

  fun pause() {
    updatePlayerState(PlayerState.Pause)
    panelState.player?.pause()
  }

  // Returns before any effect is registered, so no player is ever created for an item without a
  // URL.
  if (data.videoUrl.isEmpty()) {
    return PlaceHolder(
        modifier = modifier, resId = R.drawable.bg_push_default, context = context)
  }

  // The Unit key registers this once, and the player is released when the item leaves composition.
  DisposableEffect(Unit) { onDispose { releasePlayer() } }

  // distinctUntilChanged emits only real page changes. With currentIndex 2, page 2 gives true and
  // page 3 gives false.
  LaunchedEffect(pagerState) {
    snapshotFlow { pagerState.currentPage }
        .distinctUntilChanged()
        .collect { page ->
          playWhenReady = (page == currentIndex) // 若滑出視線範圍，則關閉影片
        }
  }

  // Skipped while loading, on error or without a player. In the loading case, onFinishLoading
  // decides between play and pause once the player is ready.
  LaunchedEffect(playWhenReady) {
    if (data.isLoading || data.isError || panelState.player == null) return@LaunchedEffect // 底層如果在 loading or error 則不接管畫面
    when {
      // A visible item with auto-play disallowed is paused, which sets Pause so the play icon
      // shows.
      playWhenReady -> if (checkIsAllowAutoPlay()) play() else pause()
      else -> pause()
    }
  }

  // Returning to the screen builds a new player in ON_RESUME, so loading starts over after every
  // pause.
  LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { releasePlayer() }

  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
    // If auto-play is allowed, a new player is built and the state starts at Loading. Otherwise
    // the state is Stop with no player and the thumbnail shows.
    panelState =
        if (checkIsAllowAutoPlay()) {
          PanelVideoItemState(
              PlayerState.Loading,
              createPlayer(
                  videoUri = "${BasicConfigIns.config?.remoteSetting?.cdnHost?.pushVideoHost}message/hk${data.videoUrl}",
                  context = context,
                  onError = { updatePlayerState(PlayerState.Error) },
                  onFinishLoading = {
                    if (playWhenReady && checkIsAllowAutoPlay()) {
                      // Runs only at the first STATE_READY. Visibility and the setting are checked
                      // again because they can change while loading.
                      play()
                    } else {
                      pause()
                    }
                  },
                  onPlayFinish = { updatePlayerState(PlayerState.Stop) }))
        } else {
          PanelVideoItemState(PlayerState.Stop)
        }
  }

  Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
    when (panelState.playerState) {
      PlayerState.Error -> {
        PlaceHolder(
            modifier = Modifier.fillMaxSize(),
            resId = R.drawable.bg_push_default,
            context = context)
        // These flags on data are what the playWhenReady effect reads to skip control while the
        // view shows an error or is loading.
        data.isError = true
      }
      // also() marks data as loading after the spinner is emitted.
      PlayerState.Loading -> LoadingIndicator(modifier = Modifier.fillMaxSize()).also { data.isLoading = true }
      PlayerState.Pause,
      PlayerState.Playing -> {
        // Clearing both flags lets later page changes control the player again.
        data.isError = false
        data.isLoading = false
        PlayerView(
            modifier = Modifier.fillMaxSize(),
            uiState = panelState,
            onPlayBackClick = {
              when (panelState.playerState) {
                // Toggles the state: the play icon resumes playback and the pause icon pauses it.
                PlayerState.Pause -> play()
                PlayerState.Playing -> pause()
                else -> {}
              }
            },
            onItemClicked = {
              onItemClicked()
              pause()
            })
      }
      // Reached when auto-play was off at resume, or after playback ends through onPlayFinish.
      PlayerState.Stop -> {
        // The replay path's onFinishLoading checks only playWhenReady, so a manual start plays
        // even when the auto-play setting would forbid it.
        VideoItemThumbnail(
            modifier = Modifier.fillMaxSize(),
            preview = data.videoPreview,
            onThumbnailClicked = onItemClicked,
            onPlayClick = {
              releasePlayer()
              panelState =
                  PanelVideoItemState(
                      PlayerState.Loading,
                      createPlayer(
                          videoUri = "${BasicConfigIns.config?.remoteSetting?.cdnHost?.pushVideoHost}message/hk${data.videoUrl}",
                          context = context,
                          onError = { updatePlayerState(PlayerState.Error) },
                          onFinishLoading = {
                            if (playWhenReady) play() else pause()
                          },
                          onPlayFinish = { updatePlayerState(PlayerState.Stop) }))
            })
      }
    }
  }
}

/**
 * Shows the preview image loaded through Glide, with a play icon drawn in the Stop style. The
 * image URL joins pushImageHost, "/message/hk/" and preview.
 */
@Composable
private fun VideoItemThumbnail(
    modifier: Modifier = Modifier,
    preview: String,
    onThumbnailClicked: () -> Unit,
    onPlayClick: () -> Unit
) {
  Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
    // The factory runs only when the view is created, so the image is loaded once per view and a
    // later preview value is not reloaded.
    AndroidView(
        modifier = Modifier
          .fillMaxSize()
          .pointerInput(Unit) { detectTapGestures { onThumbnailClicked() } },
        factory = { context ->
          val imageView = ImageView(context)
          imageView.apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_XY stretches the image to fill the box without keeping its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            adjustViewBounds = true
          }
          GlideUtil()
              .loadImageAsBitmap(
                  context = context,
                  placeholder = R.drawable.bg_push_default,
                  imageView = imageView,
                  url =
                      "${BasicConfigIns.config?.remoteSetting?.cdnHost?.pushImageHost}/message/hk/$preview")
          imageView
        })

    PlayBackIcon(
        modifier = Modifier
          .size(40.dp)
          .align(Alignment.TopStart),
        state = PlayerState.Stop,
        onClick = onPlayClick)
  }
}

/**
 * Shows a 25dp white spinner centered in the panel.
 */
@Composable
private fun LoadingIndicator(
    modifier: Modifier = Modifier,
) {
  Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
    CircularProgressIndicator(
        color = Color.White,
        strokeWidth = 2.5.dp,
        modifier = Modifier
          .size(25.dp)
          .align(Alignment.Center))
  }
}

/**
 * Inside the factory, PlayerView(context) resolves to the media3 view, because this composable has
 * no single-Context form.
 */
@Composable
private fun PlayerView(
    modifier: Modifier = Modifier,
    uiState: PanelVideoItemState,
    onPlayBackClick: () -> Unit = {},
    onItemClicked: () -> Unit = {}
) {
  // Renders nothing when there is no player to attach.
  if (uiState.player == null) return
  Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
    AndroidView(
        modifier = Modifier
          .fillMaxSize()
          .background(Color.Black)
          .pointerInput(Unit) { detectTapGestures { onItemClicked() } },
        factory = { context ->
          PlayerView(context).apply {
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // Hides the media3 controls, so PlayBackIcon is the only toggle.
            useController = false
            // The player is bound only at view creation. The Stop and Loading branches remove this
            // view, so a player built later gets a fresh view.
            player = uiState.player
          }
        })

    PlayBackIcon(
        modifier = Modifier
          .size(40.dp)
          .align(Alignment.TopStart),
        state = uiState.playerState,
        onClick = onPlayBackClick)
  }
}

/**
 * Stop and Pause show the play icon, and every other state shows pause. AnimatedContent fades and
 * scales between the two painters when the state changes.
 */
@Composable
private fun PlayBackIcon(
    modifier: Modifier = Modifier,
    state: PlayerState,
    onClick: () -> Unit = {},
) {
  val imagePainter =
      when (state) {
        PlayerState.Stop,
        PlayerState.Pause -> painterResource(R.drawable.icon_video)
        else -> painterResource(R.drawable.btn_video_pause)
      }

  AnimatedContent(
      targetState = imagePainter,
      transitionSpec = {
        fadeIn() + scaleIn() togetherWith fadeOut() + scaleOut()
      }) { targetState ->
        Image(
            painter = targetState,
            contentDescription = "video play button",
            modifier = modifier
              .padding(8.dp)
              .pointerInput(Unit) { detectTapGestures { onClick() } })
      }
}

/**
 * Returns a muted, prepared player that does not start by itself. Callers start it through play(),
 * and the listener reports the first ready, the end and errors through the three callbacks.
 */
private fun createPlayer(
    videoUri: String,
    context: Context,
    onError: (Exception) -> Unit = {},
    onFinishLoading: () -> Unit = {},
    onPlayFinish: () -> Unit = {},
): ExoPlayer {
  val mediaUri = Media(Uri.parse(videoUri)).mediaUri
  val dataSourceFactory =
      ExoplayerHelper.buildDataSourceFactory(context, true)
  val mediaSource = ExoplayerHelper.buildMediaSource(context, mediaUri, dataSourceFactory, null)
  val player = ExoPlayer.Builder(context).build()

  player.apply {
    volume = 0f
    // Playback starts only when a caller invokes play().
    playWhenReady = false
    setMediaSource(mediaSource)
    // Guards onFinishLoading so a later STATE_READY, such as after the seek at the end or a
    // rebuffer, does not fire it again.
    var firstInit = true

    addListener(
        object : Player.Listener {

          override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
              Player.STATE_READY ->
                  if (firstInit) {
                    onFinishLoading()
                    firstInit = false
                  }
              // Rewinds to the start and reports the finish, which moves the panel to Stop and its
              // thumbnail.
              Player.STATE_ENDED -> {
                player.pause()
                player.seekTo(0)
                onPlayFinish()
              }
              else -> Unit
            }
          }

          // PlaybackException is passed as the Exception that onError takes.
          override fun onPlayerError(error: PlaybackException) = onError(error)
        })
    // prepare() is called after the listener is added, so the first STATE_READY is observed.
    prepare()
  }

  return player
}

/**
 * Maps the stored setting name to its enum through valueOf, which throws for a name that is not a
 * constant. WIFI_ONLY allows play only when the network status equals TYPE_WIFI.
 */
private fun checkIsAllowAutoPlay(): Boolean {
  val pushListVideoState = App.instance.settingHolder._autoPlayPushListVideoState
  val networkInfo = ConnectivityInfo.getNetworkStatus()

  return when (AutoPlayPushListVideoState.valueOf(pushListVideoState)) {
    AutoPlayPushListVideoState.ENABLE -> true
    AutoPlayPushListVideoState.DISABLE -> false
    AutoPlayPushListVideoState.WIFI_ONLY -> networkInfo == ConnectivityInfo.TYPE_WIFI
  }
}

/*
 * Holds one panel video's playback state and optional ExoPlayer, starting as Loading with no
 * player.
 */
package on.racing.com.horseboss.ui.compose.present.model.home

import androidx.media3.exoplayer.ExoPlayer

data class PanelVideoItemState(
    var playerState: PlayerState = PlayerState.Loading,
    var player : ExoPlayer? = null,
)

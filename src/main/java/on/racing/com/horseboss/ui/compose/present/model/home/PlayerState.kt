/*
 * Five singleton playback states that a when expression over PlayerState can match exhaustively.
 */
package on.racing.com.horseboss.ui.compose.present.model.home

sealed class PlayerState {
    data object Stop : PlayerState()
    data object Playing : PlayerState()
    data object Pause : PlayerState()
    data object Loading: PlayerState()
    data object Error: PlayerState()
}

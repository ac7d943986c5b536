/*
 * Hooks through which a player reports errors, state changes and its first rendered frame.
 */
package on.racing.com.horseboss.exoplayerWrapper

interface PlayerCallback {
    fun onPlayerError(error: Exception): Boolean
    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
    fun onRenderedFirstFrame()
}

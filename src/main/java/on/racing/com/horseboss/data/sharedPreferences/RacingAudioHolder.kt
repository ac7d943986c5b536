/*
 * Holds three mute flags and an autoplay setting as properties delegated to the given
 * SharedPreferences. Each save method only assigns one property, so callers can also set the
 * public properties directly.
 */
package on.racing.com.horseboss.data.sharedPreferences

import android.content.SharedPreferences
import com.weldavik.prefs.boolean
import com.weldavik.prefs.string

class RacingAudioHolder(prefs: SharedPreferences) {

    var _isMuteBackground: Boolean by prefs.boolean(false)
    var _isMuteSoundEffect: Boolean by prefs.boolean(false)
    var _isMuteGirlSound: Boolean by prefs.boolean(false)
    /**
     * Holds an AutoPlayPushListVideoState constant's name rather than the enum itself, and starts
     * as "ENABLE" until saveAutoPlayPushListVideo stores another name.
     */
    var _autoPlayPushListVideoState: String by prefs.string("ENABLE")

    fun saveMuteBackground(_mute: Boolean) {
        _isMuteBackground = _mute
    }

    fun saveMuteSoundEffect(_mute: Boolean) {
        _isMuteSoundEffect = _mute
    }

    fun saveMuteGirlSound(_mute: Boolean) {
        _isMuteGirlSound = _mute
    }

    fun saveAutoPlayPushListVideo(_autoplay: AutoPlayPushListVideoState) {
        _autoPlayPushListVideoState = _autoplay.name
    }
}

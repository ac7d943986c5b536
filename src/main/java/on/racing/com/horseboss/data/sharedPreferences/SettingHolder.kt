package on.racing.com.horseboss.data.sharedPreferences

import android.content.SharedPreferences

import com.weldavik.prefs.boolean
import com.weldavik.prefs.string

import on.racing.com.horseboss.utilities.AppLanguageUtil

class SettingHolder(prefs: SharedPreferences) {
    // Mute Music( Background Music)
    var _isMuteBackground: Boolean by prefs.boolean(false);
    /**
     * The mute flags are also publicly settable, and these save methods only assign them.
     */
    fun saveMuteBackground(_mute: Boolean) {
        _isMuteBackground = _mute
    }

    // Mute Music( Sound Effect )
    var _isMuteSoundEffect: Boolean by prefs.boolean(false);
    fun saveMuteSoundEffect(_mute: Boolean) {
        _isMuteSoundEffect = _mute
    }

    // Mute Music(Secretary conversation : Have a voice when they talk)
    var _isMuteGirlSound: Boolean by prefs.boolean(false);
    fun saveMuteGirlSound(_mute: Boolean) {
        _isMuteGirlSound = _mute
    }

    // Auto-play state of videos in the push list
    var _autoPlayPushListVideoState: String by prefs.string(AutoPlayPushListVideoState.ENABLE.name)
    fun saveAutoPlayPushListVideo(_autoplay: AutoPlayPushListVideoState) {
        _autoPlayPushListVideoState = _autoplay.name
    }

    //Default value is true
    var _isSelectedTraditionalLanguage: Boolean by prefs.boolean(true);
    /**
     * Assigning the property directly skips the global language update, so callers should go
     * through this method.
     */
    fun setIsSelectedTraditionalLanguage(value: Boolean) {
        _isSelectedTraditionalLanguage = value

        //Any update of the stored value also updates the global app language state
        AppLanguageUtil.updateAppLanguageGlobalState(value)
    }
}

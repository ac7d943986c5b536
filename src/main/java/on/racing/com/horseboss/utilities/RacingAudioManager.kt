/*
 * Keeps three mute flags for background music, sound effects and voice playback. The flags are
 * read from SettingHolder when the instance is built and saved back each time one is toggled. Each
 * play call checks its flag, maps an enum value to a raw resource and passes it to HXMusic
 * (looped, gapless background tracks) or HXSound (effects). getInstance creates the instance only
 * while ins is null, and the constructor stores itself in ins, so any construction replaces the
 * shared instance. Toggling a flag only gates later play calls: nothing stops a track that is
 * already playing.
 */
package on.racing.com.horseboss.utilities

import com.example.hxaudio.audio.HXMusic
import com.example.hxaudio.audio.HXSound
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.sharedPreferences.AutoPlayPushListVideoState
import on.racing.com.horseboss.data.sharedPreferences.SettingHolder

class RacingAudioManager {

    /**
     * Resolved lazily, but the first use is in init, so App.instance must already exist before the
     * first RacingAudioManager is constructed.
     */
    private val settingHolder: SettingHolder by lazy { App.instance.settingHolder }

    //--------------------------------------------- Private Properties ------------------------------------------------
    private var _isMuteBackground: Boolean = false
    /**
     * These flags are cached copies of the stored settings; only the toggle methods change them,
     * and each change is written straight back.
     */
    private var _isMuteSoundEffect: Boolean = false
    private var _isMuteGirlSound: Boolean = false

    init {
        // Assigned first, so constructing with RacingAudioManager() directly also makes that
        // object the one getInstance returns.
        ins = this
        HXMusic.logging(true)

        _isMuteBackground = settingHolder._isMuteBackground
        _isMuteSoundEffect = settingHolder._isMuteSoundEffect
        _isMuteGirlSound = settingHolder._isMuteGirlSound
    }

    //--------------------------------------------- Companion Objects -------------------------------------------------
    companion object {
        /**
         * Holds the most recently constructed manager; it stays null until getInstance or a direct
         * constructor call runs.
         */
        var ins: RacingAudioManager? = null
        val instance: RacingAudioManager
            /**
             * The JvmName lets Java callers reach the same lazily created instance through
             * instance().
             */
            @JvmName("instance") get() = getInstance()
        fun getInstance(): RacingAudioManager {
            if (ins == null) ins = RacingAudioManager()
            return ins!!
        }
    }

    /**
     * Flips and persists the flag, so two calls restore the original state; muting does not pause
     * or stop music already playing, so callers must do that themselves.
     */
    fun setMuteBackground() {
        _isMuteBackground = !_isMuteBackground
        settingHolder.saveMuteBackground(_isMuteBackground)
    }

    fun setMuteSoundEffect() {
        _isMuteSoundEffect = !_isMuteSoundEffect
        settingHolder.saveMuteSoundEffect(_isMuteSoundEffect)
    }

    fun setMuteGirlSound() {
        _isMuteGirlSound = !_isMuteGirlSound
        settingHolder.saveMuteGirlSound(_isMuteGirlSound)
    }

    /**
     * Only persists the value; this class keeps no copy of it and no playback reads it.
     */
    fun setAutoPlayPushListVideoState(autoPlay: AutoPlayPushListVideoState) {
        settingHolder.saveAutoPlayPushListVideo(autoPlay)
    }

    /**
     *  - 主要讓 Player 執行暫停的動作
     */
    fun pausePlayer() {
        HXMusic.pause()
    }

    /**
     * - 設置好相關的 BGM 檔, 循環播放
     */
    fun setAudioToPlayer(audio: Int) {
        // Any raw resource id works here, and the mute flag is not checked, so direct callers
        // bypass the background mute.
        HXMusic.music().load(audio).looped(true).gapless(true).play(App.instance)
    }

    /**
     *  - 設置要播放的背景音樂
     */
    fun playBackgoundAudio(typeBackground: BackgroundAudioType) {
        // While muted, nothing is loaded, and whatever HXMusic is already playing keeps going.
        if (!this._isMuteBackground) {
            when (typeBackground) {
                BackgroundAudioType.BGM_ENTRANCE -> setAudioToPlayer(R.raw.bgm_entrance)
                BackgroundAudioType.BGM_OFFICE -> setAudioToPlayer(R.raw.bgm_office)
                BackgroundAudioType.BGM_ANGELVIEW -> setAudioToPlayer(R.raw.bgm_angelview)
                BackgroundAudioType.BGM_CLASSROOM -> setAudioToPlayer(R.raw.bgm_classroom)
                BackgroundAudioType.BGM_ISLAND -> setAudioToPlayer(R.raw.bgm_island)
                // The clearance type plays the bgm_allup resource, and BGM_PHONEIN loops the
                // ringtone like any other background track.
                BackgroundAudioType.BGM_CLEARANCE -> setAudioToPlayer(R.raw.bgm_allup)
                BackgroundAudioType.BGM_PROPHECY -> setAudioToPlayer(R.raw.bgm_prophecy)
                BackgroundAudioType.BGM_PHONEIN -> setAudioToPlayer(R.raw.phone_ringtone)
                else -> {}
            }
        }
    }

    /***
     *  - 停止播放音樂
     */
    fun stopPlayer() {
        // Stop comes before clear so playback halts before the play list is emptied; clearPlayer
        // alone only empties the list.
        HXMusic.stop()
        HXMusic.clear()
    }

    /**
     *  - 清掉播放的 list
     */
    fun clearPlayer() {
        HXMusic.clear()
    }

    /**
     *  - 播放遊戲效果音的入口
     */
    fun playSoundEffect(typeSound: SoundAudioType) {
        // SOUND_SHOP_COINS and INCOME_AUDIO have no branch, so they reach the empty else branch
        // and play nothing.
        if (!this._isMuteSoundEffect) {
            when (typeSound) {
                SoundAudioType.SOUND_HORSE_WHINNY -> setSoundAudioToPlayer(R.raw.sound_horse_whinny)
                SoundAudioType.SOUND_BEEP -> setSoundAudioToPlayer(R.raw.sound_beep)
                SoundAudioType.SOUND_SWIPE -> setSoundAudioToPlayer(R.raw.sound_swipe)
                SoundAudioType.SOUND_MESSAGE -> setSoundAudioToPlayer(R.raw.sound_message)
                SoundAudioType.SOUND_CALCULATOR_SELECT -> setSoundAudioToPlayer(R.raw.sound_calculator_select)
                SoundAudioType.SOUND_PROPHECY_TOUCH -> setSoundAudioToPlayer(R.raw.sf_touch)
                SoundAudioType.SF_COINS -> setSoundAudioToPlayer(R.raw.sf_coins)
                else -> {}
            }
        }
    }

    /**
     * Plays only while the voice is not muted; the voice is not looped.
     */
    fun playAngelVoice(voiceUrl: String) {
        // Goes through HXMusic like the background tracks, but it is loaded from a string instead
        // of a raw resource id.
        if (!this._isMuteGirlSound) HXMusic.music().load(voiceUrl).play(App.instance)
    }

    /**
     * - 設置好相關的音效檔
     */
    fun setSoundAudioToPlayer(soundAudio: Int) {
        // Checks no mute flag itself; only playSoundEffect applies the sound-effect mute.
        HXSound.sound().load(soundAudio).play(App.instance)
    }

    /**
     *  - 設定播放背景音樂的真實的Type
     */
    enum class BackgroundAudioType() {
        BGM_ENTRANCE,
        BGM_OFFICE,
        BGM_ANGELVIEW,
        BGM_CLASSROOM,
        /**
         * No branch in playBackgoundAudio handles this value, so requesting it plays nothing.
         */
        BGM_MAP,
        BGM_CLEARANCE,
        BGM_ISLAND,
        BGM_PROPHECY,
        BGM_PHONEIN
    }

    enum class SoundAudioType {
        SF_COINS,
        SOUND_HORSE_WHINNY,
        SOUND_BEEP,
        SOUND_SWIPE,
        SOUND_MESSAGE,
        SOUND_CALCULATOR_SELECT,
        SOUND_PROPHECY_TOUCH,
        SOUND_SHOP_COINS,
        INCOME_AUDIO
    }
}

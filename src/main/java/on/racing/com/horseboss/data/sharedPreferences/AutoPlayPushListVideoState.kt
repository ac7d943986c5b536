/*
 * Three auto-play states; SettingHolder stores the chosen one by its name.
 */
package on.racing.com.horseboss.data.sharedPreferences

enum class AutoPlayPushListVideoState {
    ENABLE, WIFI_ONLY, DISABLE
}

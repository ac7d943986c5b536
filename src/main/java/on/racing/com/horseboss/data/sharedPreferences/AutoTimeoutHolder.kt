/*
 * Keeps a background-entry timestamp and flag in the given SharedPreferences, passing 0L and false
 * as defaults.
 */
package on.racing.com.horseboss.data.sharedPreferences

import android.content.SharedPreferences

import com.weldavik.prefs.boolean
import com.weldavik.prefs.long

class AutoTimeoutHolder(prefs: SharedPreferences) {
    var enterBackgroundTimestamp: Long by prefs.long(0L)
    var isEnterBackground: Boolean by prefs.boolean(false)
}

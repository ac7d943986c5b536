/*
 * Keeps one font size in SharedPreferences, with 25 passed as the default; only saveFontSize can
 * change it.
 */
package on.racing.com.horseboss.data.sharedPreferences

import android.content.SharedPreferences

import com.weldavik.prefs.int

class FontSizeHolder(prefs: SharedPreferences) {
    var fontSize: Int by prefs.int(25)
        private set

    fun saveFontSize(inputFontSize: Int) {
        fontSize = inputFontSize
    }
}

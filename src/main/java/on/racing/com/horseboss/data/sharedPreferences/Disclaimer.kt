/*
 * Stores a disclaimer version, the time it was saved and a user-guide flag in SharedPreferences;
 * the setters are private, so writes only go through the three methods.
 */
package on.racing.com.horseboss.data.sharedPreferences

import android.content.SharedPreferences

import com.weldavik.prefs.boolean
import com.weldavik.prefs.string

import java.util.Calendar

class Disclaimer(prefs: SharedPreferences) {
    var EditDate: String by prefs.string()
        private set
    var DisclaimerVersion: String by prefs.string()
        private set
    var userGuide: Boolean by prefs.boolean()
        private set

    /**
     * Resets only the version and date; userGuide keeps its value.
     */
    fun clear() {
        EditDate = ""
        DisclaimerVersion = ""
    }

    fun saveDisclaimer(version: String) {
        DisclaimerVersion = version
        EditDate = Calendar.getInstance().toString()
    }

    fun saveUserGuide(invalue: Boolean) {
        userGuide = invalue
    }
}

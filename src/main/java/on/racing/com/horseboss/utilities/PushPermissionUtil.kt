package on.racing.com.horseboss.utilities

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.weldavik.prefs.boolean
import on.racing.com.horseboss.core.App

/**
 * POST_NOTIFICATIONS flow of Android 13 and later. Both flags are kept in the default preferences
 * under their property names.
 */
class PushPermissionUtil {
    companion object {
        private const val REQUEST_CODE_POST_NOTIFICATIONS = 1301

        private val preferences = PreferenceManager.getDefaultSharedPreferences(App.instance)

        /**
         * Set once the permission has been refused with "don't ask again", after which the system
         * shows no prompt any more.
         */
        var hasDeniedPushTwice: Boolean by preferences.boolean(false)

        /**
         * Set once the setting screen has switched push off because the OS blocks notifications.
         */
        var hasDoDisablePushActionOnSetting: Boolean by preferences.boolean(false)

        fun isOsPushEnable(): Boolean {
            return NotificationManagerCompat.from(App.instance).areNotificationsEnabled()
        }

        /**
         * Asks for POST_NOTIFICATIONS on Android 13 and later when it is not granted yet. Earlier
         * versions have no runtime permission to ask for.
         */
        fun requirePushPermission(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_POST_NOTIFICATIONS)
            }
        }

        /**
         * Returns false only when this is the answer to requirePushPermission and the permission was
         * refused. A refusal that leaves no rationale to show is the second one, so the prompt is
         * not asked for again.
         */
        fun handleResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
            if (requestCode != REQUEST_CODE_POST_NOTIFICATIONS) return true
            val index = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
            if (index < 0 || index >= grantResults.size) return false
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) return true
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                hasDeniedPushTwice = true
            }
            return false
        }
    }
}

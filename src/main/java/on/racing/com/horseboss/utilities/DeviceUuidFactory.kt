package on.racing.com.horseboss.utilities

import android.content.Context
import java.util.UUID

/**
 * The id is made once and kept in its own preferences file, so it stays the same until the app
 * data is cleared.
 */
class DeviceUuidFactory(context: Context) {

    companion object {
        private const val PREFS_FILE = "device_id.xml"
        private const val PREFS_DEVICE_ID = "device_id"
    }

    val deviceUuid: UUID

    init {
        val prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        val id = prefs.getString(PREFS_DEVICE_ID, null)
        if (id != null) {
            deviceUuid = UUID.fromString(id)
        } else {
            deviceUuid = UUID.randomUUID()
            prefs.edit().putString(PREFS_DEVICE_ID, deviceUuid.toString()).apply()
        }
    }
}

/*
 * Debug-only logging helpers: each call checks App().debug first and only then writes to Logcat or
 * shows a short toast.
 */
package on.racing.com.horseboss.log

import android.util.Log
import android.widget.Toast

import on.racing.com.horseboss.core.App

object CLog {

    fun i(tag: String, message: String) {
        if (App().debug)
            Log.i(tag, message)

    }

    /**
     * Accepts any object and logs its toString().
     */
    fun d(tag: String, message: Any) {
        if (App().debug)
            Log.d(tag, message.toString())
    }

    fun e(tag: String, message: String) {
        if (App().debug)
            Log.e(tag, message)
    }

    fun toast(message: String) {
        if (App().debug)
            Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }

}

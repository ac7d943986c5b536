/*
 * Writes msg to the Android debug log only when App.instance.debug is true; a null msg is logged
 * as "null".
 */
package on.racing.com.horseboss.core

import android.util.Log

fun log(msg: Any?) {
    if (App.instance.debug) Log.d("chris", msg.toString())
}

/*
 * Config entry mapped by Gson from the JSON key path.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

data class Calendar(
    @SerializedName("path")
    val path: String = ""
)

/*
 * Config entry mapped by Gson from the JSON keys name and path.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

data class Promote(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("path")
    val path: String = ""
)

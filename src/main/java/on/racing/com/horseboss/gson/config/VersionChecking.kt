/*
 * Carries the version_checking block. Every value, force_update included, is kept as a string that
 * defaults to empty.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

data class VersionChecking(
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("version_number")
    val versionNumber: String = "",

    @SerializedName("force_update")
    val forceUpdate: String = ""
)

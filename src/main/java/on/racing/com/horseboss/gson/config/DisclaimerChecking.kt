/*
 * Holds a disclaimer version string read from "version_number"; empty by default.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

data class DisclaimerChecking(
    @SerializedName("version_number")
    val versionNumber: String = "",
)

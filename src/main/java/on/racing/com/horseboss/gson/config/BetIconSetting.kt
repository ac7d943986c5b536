/*
 * Gson model with two link strings and a show-icon flag; by default the links are empty and the
 * flag is false.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

data class BetIconSetting(
    @SerializedName("touchLink")
    val touchLink: String = "",
    @SerializedName("bettingLink")
    val bettingLink: String = "",
    @SerializedName("showIcon")
    val showIcon: Boolean = false,
)

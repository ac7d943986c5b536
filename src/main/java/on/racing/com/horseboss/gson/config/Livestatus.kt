/*
 * Live status settings: a link, a generation time, per-platform external-browser strings and an
 * on/off string.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, for example onoff is "off".
 */
data class Livestatus(
    @SerializedName("androidExternalBrowser")
    val androidExternalBrowser: String = "F",
    @SerializedName("gentime")
    val gentime: String = "",
    @SerializedName("iOSExternalBrowser")
    val iOSExternalBrowser: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("onoff")
    val onoff: String = "off"
)

/*
 * Matomo tracking settings: an enable flag, an endpoint, a site id, a dispatch interval and an
 * offline cache age.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor.
 */
data class MatomoConfig(
    @SerializedName("isEnable")
    val isEnable: Boolean = true,
    @SerializedName("apiUrl")
    val apiUrl: String = "https://stats.example/mlog/matomo.php",
    @SerializedName("siteId")
    val siteId: Int = 24,
    @SerializedName("dispatchInterval")
    val dispatchInterval: Long = (-1).toLong(),
    @SerializedName("offlineCacheAge")
    val offlineCacheAge: Long = (-1).toLong()
)

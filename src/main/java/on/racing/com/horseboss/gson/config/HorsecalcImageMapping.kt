package on.racing.com.horseboss.gson.config

import java.util.ArrayList

/**
 * With a "shopV2" path of "a.png", modtime "123" gives "a.png?t=123"; a blank modtime gives
 * "a.png".
 */
data class HorsecalcImageMapping(
    val modtime: String,
    val calendar: ArrayList<Calendar>,
    val stable: ArrayList<Stable>,
    val promote: ArrayList<Promote>
) {
    // Path of the "shopV2" promote image, with a cache-busting "?t=" suffix when modtime is set.
    fun getShopPromotePath(): String? = promote.firstOrNull { it.name == "shopV2" }?.path
        ?.plus(modtime.takeIf { it.isNotBlank() }?.let { "?t=$it" } ?: "")
}

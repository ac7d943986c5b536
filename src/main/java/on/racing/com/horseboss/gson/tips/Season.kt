/*
 * One row of five string fields; numeric-looking values stay strings, so callers must parse them.
 */
package on.racing.com.horseboss.gson.tips

data class Season(
        val rankNo: String,
        val nickname: String,
        val gainAmount: String,
        val fctGainCount: String,
        val triGainCount: String
    )

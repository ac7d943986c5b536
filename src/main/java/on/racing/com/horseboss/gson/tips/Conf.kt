/*
 * Holds a message and two time strings, kept as unparsed text; TipsConf nests it.
 */
package on.racing.com.horseboss.gson.tips

data class Conf(
        val message: String,
        val postStartTime: String,
        val postEndTime: String
)

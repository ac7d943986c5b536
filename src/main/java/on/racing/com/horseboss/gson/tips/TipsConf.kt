/*
 * Combines one Conf and one SecretaryInfo into a single object that Gson fills from one JSON
 * object.
 */
package on.racing.com.horseboss.gson.tips

data class TipsConf(
        val conf: Conf,
        val secretary: SecretaryInfo
)

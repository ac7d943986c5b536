/*
 * Groups the QttDetail entries listed under one race number.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class QttContent(
    val `detail`: List<QttDetail>,
    val raceno: String
)

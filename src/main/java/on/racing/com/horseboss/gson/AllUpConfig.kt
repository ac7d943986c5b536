/*
 * Holds date, time and two message strings plus a list of AllUpDetail entries.
 */
package on.racing.com.horseboss.gson

data class AllUpConfig (
    val date: String,
    val time: String,
    val message: String,
    val afterMessage: String,
    val details: List<AllUpDetail>
)

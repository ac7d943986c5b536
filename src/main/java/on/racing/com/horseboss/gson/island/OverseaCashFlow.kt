/*
 * Data holder pairing a race date and group number with CashFlow entries.
 */
package on.racing.com.horseboss.gson.island

data class OverseaCashFlow(
    val racedate: String,
    val groupno: String,
    val gen_date: String,
    val content: ArrayList<CashFlow>,
    val odd_dates: String
)

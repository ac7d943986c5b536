/*
 * Groups the tips config, result heads, valid rank months, race date and whether posting is in
 * range.
 */
package on.racing.com.horseboss.data.tips

import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.tips.Conf

data class TipsMaster(
  val conf: Conf,
    val listResultHead: List<ResultHead>,
    val listValidRankMonth: List<String>,
  val raceDate: String,
  val isInPostRange: Boolean
)

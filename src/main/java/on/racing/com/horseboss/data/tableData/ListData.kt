/*
 * Holds one table row: a left label and a pair of right-hand values.
 */
package on.racing.com.horseboss.data.tableData

data class ListData(
  val leftValue: String,
  val rightValue: Pair<String, String>
)

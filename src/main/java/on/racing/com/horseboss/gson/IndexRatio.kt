/*
 * Ten weights default to zero; ratioSum adds them into a total that is never zero.
 */
package on.racing.com.horseboss.gson

data class IndexRatio(
    val condition:Double=0.0,
    val history:Double=0.0,
    val recent:Double=0.0,
    val drawno:Double=0.0,
    val speed:Double=0.0,
    val vs:Double=0.0,
    val morning:Double=0.0,
    val stable:Double=0.0,
    val jockey:Double=0.0,
    val odds:Double=0.0) {
    fun ratioSum():Double{
        val sum: Double =
            (condition + history + recent + drawno + speed + vs + morning + stable+jockey+odds)
        // For example, all defaults sum to 0.0, so 1.0 comes back, while weights 0.5 and 1.5 give
        // 2.0.
        return if(sum==0.0) 1.0 else sum
    }
}

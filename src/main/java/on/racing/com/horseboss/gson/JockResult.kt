/*
 * Nine read-only String properties form one record; data-class equality, hashCode and copy use all
 * nine.
 */
package on.racing.com.horseboss.gson

data class JockResult (
    val racedate:String,
    val wincnt1:String,
    val wincnt2:String,
    val wincnt3:String,
    val wincntl:String,
    val jocknam_c:String,
    val win_ratio:String,
    val place_ratio:String,
    val gen_date:String
)

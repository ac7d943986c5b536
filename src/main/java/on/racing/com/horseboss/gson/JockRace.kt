/*
 * Twelve read-only String properties form one record with no logic of its own; as a data class,
 * its equality and copy cover all twelve.
 */
package on.racing.com.horseboss.gson

data class JockRace (
    val racedate:String,
    val wincnt1:String,
    val wincnt2:String,
    val wincnt3:String,
    val wincntl:String,
    val jocknam_c:String,
    val raceno:String,
    val hrno:String,
    val hrname_c:String,
    val l_withdraw:String,
    val order_e:String,
    val gen_date:String
)

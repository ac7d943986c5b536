/*
 * Eleven read-only String properties make up one record; generated equality, hashCode and copy
 * compare every one.
 */
package on.racing.com.horseboss.gson

data class Morning (
    val racedate:String,
    val hrno:String,
    val hrid:String,
    val hrname:String,
    val racediff:String,
    val traindate:String,
    val jump:String,
    val walk:String,
    val gate:String,
    val swim:String,
    val gen_date:String
)

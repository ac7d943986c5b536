/*
 * Holds one tipster's four picks for a race as numbered horse-number and name fields; getHrno and
 * getHrname map a position from 1 to 4 to the matching field, so callers can loop over picks by
 * index.
 */
package on.racing.com.horseboss.gson

data class Tipser(val racedate: String,
                  val raceno: String,
                  val highlight: String,
                  val tipser: String,
                  val hrno1: String,
                  val hrname_c1: String,
                  val hrno2: String,
                  val hrname_c2: String,
                  val hrno3: String,
                  val hrname_c3: String,
                  val hrno4: String,
                  val hrname_c4: String,
                  val gen_date: String) {
     /**
      * Any position outside 1 to 4, such as 0 or 5, returns an empty string instead of throwing.
      */
     fun getHrno(num: Int): String {
         return when(num){
             1 -> hrno1
             2 -> hrno2
             3 -> hrno3
             4 -> hrno4
             else -> ""
         }
    }
    fun getHrname(num: Int): String {
        return when(num){
            1 -> hrname_c1
            2 -> hrname_c2
            3 -> hrname_c3
            4 -> hrname_c4
            else -> ""
        }
    }
}

/*
 * Holds a race date, its generation time and a list of Detail entries.
 */
package on.racing.com.horseboss.gson

import java.util.ArrayList

data class OverseaHead(val racedate : String, val gen_date : String, val details: ArrayList<Detail>)

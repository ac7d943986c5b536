/*
 * Holds the dividend details of one race within a race group.
 */
package on.racing.com.horseboss.gson

import java.util.ArrayList

data class OverseaDividend (
    val racedate : String,
    val groupno : String,
    val raceno : String,
    val gen_date : String,
    val details: ArrayList<DividendDetail>
) {
    /**
     * This constructor defaults every field to empty values.
     */
    constructor():this("","","","", arrayListOf())
}

/*
 * Carries one race's odds entry as Gson maps it from JSON, with helpers that join the horse
 * numbers and fill in the favour flag.
 */
package on.racing.com.horseboss.gson

import com.google.gson.annotations.SerializedName

data class OddsTop20(
    val racedate : String,
    val raceno : String,
    val hrno1 : String,
    val hrno2 : String,
    val hrno3 : String,
    val hrno4 : String,
    val odds : String,
    @SerializedName("odds_favor")
    val _odds_favor : String,
    val gen_date : String
    ) {
    fun getHrno() : String {
        // For example, numbers 3, 7, 12 and 5 give 3-7-12-5.
        var txtHrno = hrno1 + "-" + hrno2 + "-" + hrno3
        if(hrno4 != null){
            txtHrno = "${txtHrno}-${hrno4}"
        }
        return txtHrno
    }
    fun getOdds_favor() : String {
        if(_odds_favor != null){
            return _odds_favor
        }else{
            // F stands in when no favour value was set.
            return "F"
        }
    }
}

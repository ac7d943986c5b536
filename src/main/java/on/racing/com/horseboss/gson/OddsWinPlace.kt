/*
 * Carries one horse's odds for a race as Gson maps it from JSON, with a getter that falls back
 * when the odds value is absent.
 */
package on.racing.com.horseboss.gson

import com.google.gson.annotations.SerializedName

data class OddsWinPlace(
    val racedate : String,
    val raceno : String,
    val hrno : String,
    @SerializedName("odds")
    val _odds : String,
    val odds_favor : String,
    val odds_drop : String,
    val odds_date : String,
    val gen_date : String,
    val max_odds : String,
    val min_odds : String
    ){
    fun getOdds() : String{
        if(_odds != null){
            return _odds!!
        }else if(max_odds != null){
            return max_odds
        }
        return ""
    }
}

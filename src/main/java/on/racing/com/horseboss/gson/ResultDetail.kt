/*
 * Holds one entry of race result data as Gson decodes it from JSON, plus per-factor state kept in
 * the class body. Ten factors each have a string rate from the JSON and two integer statuses,
 * current and old. The companion gives each factor a string key from "0" to "9". The get and set
 * methods dispatch on that key, so callers can loop over factors instead of naming fields. clone
 * rebuilds the constructor part with null fallbacks, but resets the body state.
 */
package on.racing.com.horseboss.gson

import com.google.gson.annotations.SerializedName

data class ResultDetail(
    val racedate: String,
    val raceno: String,
    val hrno: String,
    val hrname_c: String,
    val hrid: String,
    val buyyear: String,
    val withdraw: String,
    val weight: String,
    @SerializedName("weight diff")
    val weight_diff: String,
    val drawno: String,
    val jockey: String,
    val stable: String,
    val win_odds: String,
    @SerializedName("odds favor")
    val odds_favor: String,
    val win_odds_drop: String,
    val place_odds_min: String,
    val place_odds_max: String,
    val place_odds_favor: String,
    val place_odds_drop: String,
    @SerializedName("condition rate")
    var condition_rate: String,
    @SerializedName("history rate")
    var history_rate: String,
    @SerializedName("recent rate")
    var recent_rate: String,
    @SerializedName("drawno rate")
    var drawno_rate: String,
    @SerializedName("speed rate")
    var speed_rate: String,
    @SerializedName("vs rate")
    var vs_rate: String,
    @SerializedName("morn rate")
    var morn_rate: String,
    @SerializedName("stable rate")
    var stable_rate: String,
    @SerializedName("jockey rate")
    var jockey_rate: String,
    @SerializedName("odds rate")
    var odds_rate: String,
    val odds_date: String,
    val gen_date: String,
) {
    /**
     * Not a constructor property, so it starts at 0.0 on every instance, including those built by
     * clone, and is left out of equals and copy.
     */
    var win_rate: Double = 0.0

    /**
     * Current status per factor, read and written by key through getStatus and setStatus; default
     * 0, which is also what getStatus returns for an unknown key.
     */
    var condition_status:Int=0
    var history_status:Int=0
    var recent_status:Int=0
    var drawno_status:Int=0

    var speed_status:Int=0
    var vs_status:Int=0
    var morn_status:Int=0
    var stable_status:Int=0
    var jockey_status:Int=0
    var odds_status:Int=0

    /**
     * Second set of statuses, used by getOldStatus and setOldStatus under the same keys; nothing
     * here copies current values into old ones, so callers must set them.
     */
    var old_condition_status:Int=0
    var old_history_status:Int=0
    var old_recent_status:Int=0
    var old_drawno_status:Int=0

    var old_speed_status:Int=0
    var old_vs_status:Int=0
    var old_morn_status:Int=0
    var old_stable_status:Int=0
    var old_jockey_status:Int=0
    var old_odds_status:Int=0

    // Gson may leave fields null; missing text becomes "" and missing rates "1.0"
    fun clone(): ResultDetail {
        // Builds through the constructor, so win_rate and all twenty status fields on the result
        // are back at their defaults rather than copied from this instance.
        return ResultDetail(
            racedate ?: "",
            raceno ?: "",
            hrno ?: "",
            hrname_c ?: "",
            hrid ?: "",
            buyyear ?: "",
            withdraw ?: "",
            weight ?: "",
            weight_diff ?: "",
            drawno ?: "",
            jockey ?: "",
            stable ?: "",
            win_odds ?: "",
            odds_favor ?: "",
            win_odds_drop ?: "",
            place_odds_min ?: "",
            place_odds_max ?: "",
            place_odds_favor ?: "",
            place_odds_drop ?: "",
            condition_rate ?:"1.0",
            history_rate ?:"1.0",
            recent_rate ?: "1.0",
            drawno_rate  ?:"1.0",
            speed_rate ?:"1.0",
            vs_rate ?:"1.0",
            morn_rate  ?:"1.0",
            stable_rate  ?:"1.0",
            jockey_rate ?:"1.0",
            odds_rate   ?:"1.0",
            odds_date ?: "",
            gen_date ?: ""
        )
    }

    /**
     * Tests keys in order with exact string equality, so "04" or " 4" match nothing; for example
     * getRate("4") returns speed_rate, or "1.0" if Gson left it null.
     */
    fun getRate(index:String):String{
        if(index.equals(condition_index))
            return condition_rate?:"1.0"
        if(index.equals(history_index))
            return history_rate?:"1.0"
        if(index.equals(recent_index))
            return recent_rate?:"1.0"
        if(index.equals(drawno_index))
            return drawno_rate?:"1.0"
        if(index.equals(speed_index))
            return speed_rate?:"1.0"
        if(index.equals(vs_index))
            return vs_rate?:"1.0"
        if(index.equals(morn_index))
            return morn_rate?:"1.0"
        if(index.equals(stable_index))
            return stable_rate?:"1.0"
        if(index.equals(jockey_index))
            return jockey_rate?:"1.0"
        if(index.equals(odds_index))
            return odds_rate?:"1.0"
        // An unknown key gives "", not "1.0", so a caller that parses the result as a number must
        // handle the empty case.
        return ""
    }
    /**
     * Same key order as getRate; getStatus("9") returns odds_status, while getStatus("10") returns
     * 0, which cannot be told apart from an unset status.
     */
    fun getStatus(index:String):Int{
        if(index.equals(condition_index))
            return condition_status
        if(index.equals(history_index))
            return history_status
        if(index.equals(recent_index))
            return recent_status
        if(index.equals(drawno_index))
            return drawno_status
        if(index.equals(speed_index))
            return speed_status
        if(index.equals(vs_index))
            return vs_status
        if(index.equals(morn_index))
            return morn_status
        if(index.equals(stable_index))
            return stable_status
        if(index.equals(jockey_index))
            return jockey_status
        if(index.equals(odds_index))
            return odds_status
        return 0
    }
    /**
     * Reads the old_ fields with the same keys and the same 0 fallback for an unknown key.
     */
    fun getOldStatus(index:String):Int{
        if(index.equals(condition_index))
            return old_condition_status
        if(index.equals(history_index))
            return old_history_status
        if(index.equals(recent_index))
            return old_recent_status
        if(index.equals(drawno_index))
            return old_drawno_status
        if(index.equals(speed_index))
            return old_speed_status
        if(index.equals(vs_index))
            return old_vs_status
        if(index.equals(morn_index))
            return old_morn_status
        if(index.equals(stable_index))
            return old_stable_status
        if(index.equals(jockey_index))
            return old_jockey_status
        if(index.equals(odds_index))
            return old_odds_status
        return 0
    }

    /**
     * Writes the rate field chosen by key and stops at the first match; an unknown key is ignored,
     * with no field changed and no error raised.
     */
    fun setRate(index:String,value:String){
        if(index.equals(condition_index)){
            condition_rate=value
            return
        }
        if(index.equals(history_index)){
            history_rate=value
            return
        }
        if(index.equals(recent_index)){
            recent_rate=value
            return
        }
        if(index.equals(drawno_index)){
            drawno_rate=value
            return
        }
        if(index.equals(speed_index)){
            speed_rate=value
            return
        }
        if(index.equals(vs_index)){
            vs_rate=value
            return
        }
        if(index.equals(morn_index)){
            morn_rate=value
            return
        }
        if(index.equals(stable_index)){
            stable_rate=value
            return
        }
        if(index.equals(jockey_index)){
            jockey_rate=value
            return
        }
        if(index.equals(odds_index)){
            odds_rate=value
            return
        }
    }
    /**
     * Counterpart of getStatus; setStatus("2", 1) sets recent_status, and an unknown key leaves
     * every status untouched.
     */
    fun setStatus(index:String,value:Int){
        if(index.equals(condition_index)){
            condition_status=value
            return
        }
        if(index.equals(history_index)){
            history_status=value
            return
        }
        if(index.equals(recent_index)){
            recent_status=value
            return
        }
        if(index.equals(drawno_index)){
            drawno_status=value
            return
        }
        if(index.equals(speed_index)){
            speed_status=value
            return
        }
        if(index.equals(vs_index)){
            vs_status=value
            return
        }
        if(index.equals(morn_index)){
            morn_status=value
            return
        }
        if(index.equals(stable_index)){
            stable_status=value
            return
        }
        if(index.equals(jockey_index)){
            jockey_status=value
            return
        }
        if(index.equals(odds_index)){
            odds_status=value
            return
        }
    }
    /**
     * Writes the old_ fields under the same keys; an unknown key changes nothing.
     */
    fun setOldStatus(index:String,value:Int){
        if(index.equals(condition_index)){
            old_condition_status=value
            return
        }
        if(index.equals(history_index)){
            old_history_status=value
            return
        }
        if(index.equals(recent_index)){
            old_recent_status=value
            return
        }
        if(index.equals(drawno_index)){
            old_drawno_status=value
            return
        }
        if(index.equals(speed_index)){
            old_speed_status=value
            return
        }
        if(index.equals(vs_index)){
            old_vs_status=value
            return
        }
        if(index.equals(morn_index)){
            old_morn_status=value
            return
        }
        if(index.equals(stable_index)){
            old_stable_status=value
            return
        }
        if(index.equals(jockey_index)){
            old_jockey_status=value
            return
        }
        if(index.equals(odds_index)){
            old_odds_status=value
            return
        }
    }

    /**
     * These ten keys are the only strings any getter or setter matches; a new factor needs a key
     * here and a branch in all six methods.
     */
    companion object{
        val condition_index= "0"
        val history_index= "1"
        val recent_index= "2"
        val drawno_index= "3"
        val speed_index= "4"
        val vs_index= "5"
        val morn_index= "6"

        val stable_index= "7"
        val jockey_index= "8"
        val odds_index= "9"
    }
}

/*
 * Stores one horse's ten per-factor rates for a race, each paired with an integer change status,
 * and looks either up by a factor index string. Rows are usually built from a ResultDetail, and
 * getRate and getRateChanged map the same ResultDetail index constants onto the matching fields,
 * so both lookups stay in step.
 */
package on.racing.com.horseboss.database.entity

import androidx.room.Entity
import on.racing.com.horseboss.gson.ResultDetail

/**
 * The composite key allows one row per horse per race per date, which is what the REPLACE insert
 * in CalculatorDao overwrites.
 */
@Entity(primaryKeys = arrayOf("racedate", "raceno", "hrno"))
class Calculator(var racedate: String, var raceno: String, var hrno: String, var condition_rate: String, var history_rate: String, var recent_rate: String, var drawno_rate: String, var speed_rate: String, var vs_rate: String, var morn_rate: String, var stable_rate: String, var jockey_rate: String, var odds_rate: String)

{

    /**
     * These status fields are not primary-constructor parameters, so when a row is built through
     * that constructor they stay 0 unless set afterwards.
     */
    var condition_rate_changed = 0
    var history_rate_changed = 0
    var recent_rate_changed = 0
    var drawno_rate_changed = 0
    var speed_rate_changed = 0
    var vs_rate_changed = 0
    var morn_rate_changed = 0
    var stable_rate_changed = 0
    var jockey_rate_changed = 0
    var odds_rate_changed = 0


    /**
     * Copies all ten rates through the primary constructor, then the ten status values from the
     * same ResultDetail into the matching *_changed fields.
     */
    constructor(data: ResultDetail) : this(data.racedate, data.raceno, data.hrno, data.condition_rate, data.history_rate, data.recent_rate, data.drawno_rate, data.speed_rate, data.vs_rate, data.morn_rate, data.stable_rate, data.jockey_rate, data.odds_rate)
    {
        this.condition_rate_changed = data.condition_status
        this.history_rate_changed = data.history_status
        this.recent_rate_changed = data.recent_status
        this.drawno_rate_changed = data.drawno_status
        this.speed_rate_changed = data.speed_status
        this.vs_rate_changed = data.vs_status
        this.morn_rate_changed = data.morn_status
        this.stable_rate_changed = data.stable_status
        this.jockey_rate_changed = data.jockey_status
        this.odds_rate_changed = data.odds_status
    }

    /**
     * Compares index by content against each ResultDetail index constant in a fixed order, and the
     * first match wins; for example, passing ResultDetail.speed_index returns speed_rate.
     */
    fun getRate(index: String): String
    {
        if (index == ResultDetail.condition_index)
        {
            return condition_rate
        }
        else if (index == ResultDetail.history_index)
        {
            return history_rate
        }
        else if (index == ResultDetail.recent_index)
        {
            return recent_rate
        }
        else if (index == ResultDetail.drawno_index)
        {
            return drawno_rate
        }
        else if (index == ResultDetail.speed_index)
        {
            return speed_rate
        }
        else if (index == ResultDetail.vs_index)
        {
            return vs_rate
        }
        else if (index == ResultDetail.morn_index)
        {
            return morn_rate
        }
        else if (index == ResultDetail.stable_index)
        {
            return stable_rate
        }
        else if (index == ResultDetail.jockey_index)
        {
            return jockey_rate
        }
        else if (index == ResultDetail.odds_index)
        {
            return odds_rate
        }

        // Any index that matches none of the ten constants falls through to blank text rather than
        // an error.
        return ""
    }


    /**
     * Mirrors getRate branch for branch, so one index string fetches a rate and its change status
     * from the same factor.
     */
    fun getRateChanged(index: String): Int
    {
        if (index == ResultDetail.condition_index)
        {
            return condition_rate_changed
        }
        else if (index == ResultDetail.history_index)
        {
            return history_rate_changed
        }
        else if (index == ResultDetail.recent_index)
        {
            return recent_rate_changed
        }
        else if (index == ResultDetail.drawno_index)
        {
            return drawno_rate_changed
        }
        else if (index == ResultDetail.speed_index)
        {
            return speed_rate_changed
        }
        else if (index == ResultDetail.vs_index)
        {
            return vs_rate_changed
        }
        else if (index == ResultDetail.morn_index)
        {
            return morn_rate_changed
        }
        else if (index == ResultDetail.stable_index)
        {
            return stable_rate_changed
        }
        else if (index == ResultDetail.jockey_index)
        {
            return jockey_rate_changed
        }
        else if (index == ResultDetail.odds_index)
        {
            return odds_rate_changed
        }

        // An unknown index reads as status 0, the same as an untouched default field.
        return 0
    }
}

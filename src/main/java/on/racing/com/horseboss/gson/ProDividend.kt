/*
 * Groups a race's content rows and dividend rows with its date, number and video string.
 */
package on.racing.com.horseboss.gson

/**
 * No parameter has a default, so every field must be supplied.
 */
data class ProDividend(val content:List<ProDividendContent>,
                       val racedate:String,
                       val raceno:String,
                       val dividend:List<ProDividendDetail>,
                       val gen_date:String,
                       val video:String)

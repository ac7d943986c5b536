/*
 * Holds a race record whose fields are all strings, each defaulting to an empty string, plus a
 * list of StarterDetail entries.
 */
package on.racing.com.horseboss.gson

/**
 * Every parameter has a default, so a no-argument constructor exists; copy() is shallow and shares
 * the same details list.
 */
data class OverseaStarter(val racedate:String = "",
                     val groupno:String = "",
                     val raceno:String = "",
                     val racetitle:String = "",
                     val raceclass:String = "",
                     val distance:String = "",
                     val venue:String = "",
                     val racetime:String = "",
                     val overnight:String = "",
                     val bracket:String = "",
                     val gen_date:String = "",
                     val details:ArrayList<StarterDetail> = arrayListOf())

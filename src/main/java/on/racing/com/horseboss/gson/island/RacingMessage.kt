/*
 * Wraps a list of HorseCalc entries, which is empty unless one is passed in.
 */
package on.racing.com.horseboss.gson.island

import java.util.ArrayList

data class RacingMessage(
    val horseCalcList: ArrayList<HorseCalc> = arrayListOf()
)

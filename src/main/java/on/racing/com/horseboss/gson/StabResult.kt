/*
 * Holds one record of ten read-only String properties, eight of which share their names with
 * StabRace's fields.
 */
package on.racing.com.horseboss.gson

/**
 * Data-class equality and copy span all ten properties, and any ordering or arithmetic needs
 * parsing first.
 */
data class StabResult( val racedate : String ,
                       val wincnt1 : String ,
                       val wincnt2 : String ,
                       val wincnt3 : String ,
                       val wincntl : String ,
                       val stababb : String ,
                       val stable_name : String ,
                       val win_ratio : String ,
                       val place_ratio : String ,
                       val gen_date : String)

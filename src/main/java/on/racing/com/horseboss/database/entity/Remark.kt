/*
 * Holds one free-text remark per horse, keyed by race date, race number and horse number.
 */
package on.racing.com.horseboss.database.entity

import androidx.room.Entity

@Entity(primaryKeys = arrayOf("racedate", "raceno", "hrno"))
class Remark (var racedate:String,var raceno:String, var hrno:String, var remark:String)

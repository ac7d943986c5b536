/*
 * Room queries for the calculator table that prune rows from other race dates, insert rows and
 * list every horse of one race number.
 */
package on.racing.com.horseboss.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import on.racing.com.horseboss.database.entity.Calculator

@Dao
interface CalculatorDao
{
    // Keeps only rows whose racedate equals date; all other dates are deleted.
    @Query("DELETE FROM calculator WHERE racedate !=:date")
    fun deleteOutdatedData(date: String)

    @Insert
    fun insert(calculator: Calculator)

    // REPLACE overwrites the existing row with the same racedate, raceno and hrno, where plain
    // insert fails on that clash.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndReplace(calculator: Calculator)

    @Query("SELECT * FROM calculator WHERE raceno=:raceno")
    fun getDataByRaceNum(raceno:String):List<Calculator>
}

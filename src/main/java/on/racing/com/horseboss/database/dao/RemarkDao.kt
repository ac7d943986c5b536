/*
 * The same Room access for the remark table: delete rows of other dates, insert plainly or by
 * replacing, and list one race's remarks.
 */
package on.racing.com.horseboss.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import on.racing.com.horseboss.database.entity.Remark

@Dao
interface RemarkDao
{
    @Query("DELETE FROM remark WHERE racedate !=:date")
    fun deleteOutdatedData(date: String)

    @Insert
    fun insert(remark: Remark)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndReplace(remark: Remark)

    // Matches raceno only, so rows left over from another racedate would also be returned.
    @Query("SELECT * FROM remark WHERE raceno=:raceno")
    fun getDataByRaceNum(raceno:String): List<Remark>
}

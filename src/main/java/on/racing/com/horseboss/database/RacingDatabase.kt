/*
 * Defines the Room database holding the remark and calculator tables and hands out one shared
 * instance, built lazily on first request and reused until destroyInstance clears it.
 */
package on.racing.com.horseboss.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import on.racing.com.horseboss.database.dao.CalculatorDao
import on.racing.com.horseboss.database.dao.RemarkDao
import on.racing.com.horseboss.database.entity.Calculator
import on.racing.com.horseboss.database.entity.Remark

@Database(entities = arrayOf(Remark::class, Calculator::class), version = 1, exportSchema = false)

abstract class RacingDatabase : RoomDatabase()
{
    abstract fun RemarkDao(): RemarkDao
    abstract fun CalculatorDao(): CalculatorDao

    companion object
    {
        // Volatile so a thread checking outside the lock sees an instance another thread has just
        // published.
        @Volatile
        private var dbInstance: RacingDatabase? = null

        private const val databaseName = "racing.db"

        fun getInstance(context: Context): RacingDatabase?
        {
            if (dbInstance == null)
            {
                // The second null check inside the lock stops two racing first callers from both
                // building a database.
                synchronized(RacingDatabase::class)
                {
                    if (dbInstance == null)
                        // The application context keeps the database from holding a shorter-lived
                        // context such as an activity.
                        dbInstance = Room.databaseBuilder(context.applicationContext, RacingDatabase::class.java, databaseName).build()
                }
            }
            return dbInstance
        }

        fun destroyInstance()
        {
            // Only drops the cached reference, so the next getInstance builds a fresh database.
            dbInstance = null
        }
    }
}

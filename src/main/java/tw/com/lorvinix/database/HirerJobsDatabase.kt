/*
 * Room database with a single HirerJobsModel table, reached through getHirerJobsDao and shared
 * through a companion instance. The database file takes the class's simple name, and a version
 * change drops and recreates the table instead of migrating.
 */
package tw.com.lorvinix.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import tw.com.lorvinix.model.data.callApiResult.contactRecord.HirerJobsModel
import unnamed.HirerJobsDao

@Database(entities = [HirerJobsModel::class], version = 1)
abstract class HirerJobsDatabase : RoomDatabase() {
    abstract fun getHirerJobsDao(): HirerJobsDao

    companion object {
        //singleton
        private var instance: HirerJobsDatabase? = null

        /**
         * Builds the database on the first call and returns that same instance on later calls.
         */
        fun getDatabase(context: Context): HirerJobsDatabase? {
            if(instance == null) {
                synchronized(HirerJobsDatabase::class) {
                    instance = Room.databaseBuilder(context,HirerJobsDatabase::class.java, HirerJobsDatabase::class.java.simpleName)
                        .fallbackToDestructiveMigration().build()
                            as HirerJobsDatabase
                }
            }
            return instance
        }
    }
}

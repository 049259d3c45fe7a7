/*
 * Room database with a single ForumArticleModel table, reached through getForumMessageDao and
 * shared through a companion instance. The database file takes the class's simple name, and a
 * schema version change drops and recreates the table instead of migrating.
 */
package tw.com.lorvinix.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import unnamed.ForumMessageDao

@Database(entities = [ForumArticleModel::class], version = 1)
abstract class ForumMessageDatabase : RoomDatabase() {
    abstract fun getForumMessageDao(): ForumMessageDao

    companion object {
        //singleton
        private var instance: ForumMessageDatabase? = null

        /**
         * Builds the database on the first call and returns that same instance on later calls.
         */
        fun getDatabase(context: Context): ForumMessageDatabase? {
            if(instance == null) {
                synchronized(ForumMessageDatabase::class) {
                    instance = Room.databaseBuilder(context,ForumMessageDatabase::class.java, ForumMessageDatabase::class.java.simpleName)
                        .fallbackToDestructiveMigration().build()
                            as ForumMessageDatabase
                }
            }
            return instance
        }
    }
}

/*
 * Implements the jobs cache with raw SQL over a RoomDatabase, with every operation switched to
 * Dispatchers.IO. Both reads share the private query helper, which maps each row's value and text
 * columns into a HirerJobsModel. Writes insert the rows one at a time inside a single transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tw.com.lorvinix.model.data.callApiResult.contactRecord.HirerJobsModel

/** HirerJobsDao over the HirerJobs table (value, text) of HirerJobsDatabase. */
class HirerJobsDaoImpl(private val db: RoomDatabase) : HirerJobsDao {
    override suspend fun getAll(): List<HirerJobsModel> = query("SELECT * FROM HirerJobs")

    /**
     * The keyword is bound as a parameter and wrapped in % by SQLite, so "paint" matches "wall
     * painting". A % or _ inside the keyword still acts as a wildcard.
     */
    override suspend fun search(keyword: String): List<HirerJobsModel> =
        query("SELECT * FROM HirerJobs WHERE text LIKE '%' || ? || '%'", keyword)

    override suspend fun insertAll(jobs: List<HirerJobsModel>) = withContext(Dispatchers.IO) {
        // Running the loop in one transaction makes the batch all-or-nothing and avoids a commit
        // per row.
        db.runInTransaction {
            jobs.forEach {
                // A row that clashes with an existing one on a unique or primary key replaces it
                // instead of failing.
                db.openHelper.writableDatabase.execSQL(
                    "INSERT OR REPLACE INTO HirerJobs (value, text) VALUES (?, ?)", arrayOf<Any?>(it.value, it.text)
                )
            }
        }
    }

    private suspend fun query(sql: String, vararg args: Any): List<HirerJobsModel> = withContext(Dispatchers.IO) {
        // use closes the cursor even when mapping a row throws. getColumnIndexOrThrow fails if the
        // value or text column is missing.
        db.query(SimpleSQLiteQuery(sql, args)).use { c ->
            val rows = ArrayList<HirerJobsModel>()
            while (c.moveToNext()) rows.add(HirerJobsModel(c.getString(c.getColumnIndexOrThrow("value")), c.getString(c.getColumnIndexOrThrow("text"))))
            rows
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

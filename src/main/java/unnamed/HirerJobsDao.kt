package unnamed

import tw.com.lorvinix.model.data.callApiResult.contactRecord.HirerJobsModel

/** The employer's jobs kept on the device (table HirerJobs), for the contact list's job filter. */
interface HirerJobsDao {
    suspend fun getAll(): List<HirerJobsModel>

    suspend fun search(keyword: String): List<HirerJobsModel>

    suspend fun insertAll(jobs: List<HirerJobsModel>)
}

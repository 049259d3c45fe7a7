/*
 * Passes job loading, keyword search and bulk insert straight to the local DAO. The remote fetch
 * turns a request filter into a parameter map and exposes the API call as an Observable. Fetched
 * results are not written to the DAO here.
 */
package unnamed

import io.reactivex.Observable
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.contactRecord.HirerJobsModel

class HirerJobsRepository(
    private val chickPtApi: ApiService,
    private val hirerJobsDAO: HirerJobsDao
) {
    suspend fun loadHirerJobs(): List<HirerJobsModel> {
        return hirerJobsDAO.getAll()
    }

    suspend fun searchHirerJobs(keyword: String): List<HirerJobsModel> {
        return hirerJobsDAO.search(keyword)
    }

    suspend fun insertHirerJobs(jobs: List<HirerJobsModel>) {
        hirerJobsDAO.insertAll(jobs)
    }

    /**
     * Sends active = "2", turned into a parameter map by AppUtils.toFilterMap.
     */
    fun fetchHirerJobsFromApi(): Observable<SuccessResponseModel<List<HirerJobsModel>>> {
        return chickPtApi.getHirerJobs(
            AppUtils.toFilterMap(RequestModel(active = "2"))
        ).toObservable()
    }
}

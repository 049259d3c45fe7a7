/*
 * Wraps ApiService endpoints for posting and managing jobs and returns the unsubscribed Singles,
 * so callers choose threading and error handling. getJobStatus, changeJobStatus and getJobCenter
 * flatten the RequestModel into a string map, using the Gson JSON round trip of the job detail
 * service. changeJobSorting sends a job id plus base parameters from ApiParameters.instance.
 * submitJobAdRequest passes the model unchanged. The two map-based methods run their input through
 * AppUtils.toFilterMap first.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response
import tw.com.lorvinix.model.data.callApiParameter.postJobListPage.changeJobSortingParameter
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.ChangeJobSortingResult
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.ChangeJobStatusResult
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.JobCenterResult
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.SalaryAdviseModel

class JobPostApiService(private val chickPtApi: ApiService) {
    /**
     * Calls updateCaseStatus, while changeJobStatus calls updateJobStatus; both return the same
     * result type.
     */
    fun getJobStatus(requestModel: RequestModel): Single<Response<ChangeJobStatusResult>> {
        val json = Gson().toJson(requestModel, RequestModel::class.java)
        val map: Map<String, String>? = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        return chickPtApi.updateCaseStatus(
            map ?: LinkedHashMap()
        )
    }

    /**
     * Only job_id is read from listData; the rest of the request is the shared base parameter set.
     */
    fun changeJobSorting(listData: changeJobSortingParameter): Single<Response<ChangeJobSortingResult>> {
        return chickPtApi.changeJobSorting(
            listData.job_id,
            ApiParameters.instance.buildBaseParams()
        )
    }

    fun changeJobStatus(requestModel: RequestModel): Single<Response<ChangeJobStatusResult>> {
        val json = Gson().toJson(requestModel, RequestModel::class.java)
        val map: Map<String, String>? = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        return chickPtApi.updateJobStatus(
            map ?: LinkedHashMap()
        )
    }

    /**
     * The RequestModel goes to deleteJob as an object, not flattened into a map like its
     * neighbours.
     */
    fun submitJobAdRequest(requestModel: RequestModel): Single<SuccessResponseModel<Any>> {
        return chickPtApi.deleteJob(requestModel)
    }

    /**
     * Returns the body type directly, without Response or SuccessResponseModel around it.
     */
    fun getJobCenter(requestModel: RequestModel): Single<JobCenterResult> {
        val json = Gson().toJson(requestModel, RequestModel::class.java)
        val map: Map<String, String>? = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        return chickPtApi.getJobCenter(map ?: LinkedHashMap())
    }

    fun getBasicPopupData(dataMap: Map<String, String>): Single<SuccessResponseModel<BasicPopupDataModel>> {
        return chickPtApi.getJobKeywordsPopup(AppUtils.toFilterMap(dataMap))
    }

    /**
     * T is unconstrained, so any object can be passed; toFilterMap decides how it becomes the
     * request map.
     */
    fun <T> getSalaryAdvise(dataMap: T): Single<SuccessResponseModel<SalaryAdviseModel>> {
        return chickPtApi.getSalaryAdvise(AppUtils.toFilterMap(dataMap))
    }
}

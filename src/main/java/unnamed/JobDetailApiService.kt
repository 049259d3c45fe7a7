/*
 * Fetches job detail lists through ApiService. Each method turns a RequestModel into a string map
 * by writing it to JSON with Gson and reading that JSON back as Map<String, String>. It then
 * passes the map to a single endpoint. Gson leaves out null fields by default, so unset fields
 * send no key, and a numeric field such as page = 2 becomes the entry "page" -> "2".
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData

class JobDetailApiService(private val chickPtApi: ApiService) {
    fun getJobDetailsA(requestModel: RequestModel): Single<SuccessResponseModel<List<JobDetailResultData>>> {
        val json = Gson().toJson(requestModel, RequestModel::class.java)
        // If fromJson yields null, an empty LinkedHashMap is sent instead, so the endpoint never
        // gets a null map.
        val map: Map<String, String>? = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        return chickPtApi.getCaseList(
            map ?: LinkedHashMap()
        )
    }

    fun getJobDetailsB(requestModel: RequestModel): Single<SuccessResponseModel<List<JobDetailResultData>>> {
        val json = Gson().toJson(requestModel, RequestModel::class.java)
        val map: Map<String, String>? = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        return chickPtApi.getJob(
            map ?: LinkedHashMap()
        )
    }

    fun getJobDetailsC(requestModel: RequestModel): Single<SuccessResponseModel<List<JobDetailResultData>>> {
        val json = Gson().toJson(requestModel, RequestModel::class.java)
        val map: Map<String, String>? = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        return chickPtApi.getSimilarJobs(
            map ?: LinkedHashMap()
        )
    }
}

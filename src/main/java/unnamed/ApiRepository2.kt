/*
 * Wraps four ApiService calls, each returning an RxJava Single of a Retrofit response. Ad click,
 * job collecting and the floating ad list send the shared base parameters from
 * ApiParameters.instance.buildBaseParams(). The case job list instead sends the request model's
 * own fields as a query map.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import tw.com.lorvinix.model.data.callApiParameter.collectJob.CollectAction
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.AdClickResult
import tw.com.lorvinix.model.data.callApiResult.caseJobList.CaseJobListResult
import tw.com.lorvinix.model.data.callApiResult.caseJobList.FloatAdCaseListResult
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobActionResult

class ApiRepository2(val chickPtApi: ApiService) {

    fun collectJob(listData: CollectAction): Single<retrofit2.Response<CollectJobActionResult>> {
        return chickPtApi.collectJob(
            listData.job_id,
            ApiParameters.instance.buildBaseParams()
        )
    }

    fun adClick(adId: String): Single<retrofit2.Response<AdClickResult>> {
        return chickPtApi.clickAdWithId(
            adId,
            ApiParameters.instance.buildBaseParams()
        )
    }

    fun caseJobList(requestModel: RequestModel): Single<retrofit2.Response<CaseJobListResult>> {
        // The request model is sent as a map of its JSON fields.
        val gson = Gson()
        // Gson leaves null fields out by default, so only the request model's set fields become
        // map entries.
        val json = Gson().toJson(requestModel, RequestModel::class.java)
        val map: Map<String, String>? = gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        // If parsing yields null, an empty LinkedHashMap is sent instead.
        return chickPtApi.getCaseJobList(map ?: LinkedHashMap())
    }

    fun floatAdCaseList(): Single<retrofit2.Response<FloatAdCaseListResult>> {
        return chickPtApi.getFloatAdCasesList(
            ApiParameters.instance.buildBaseParams()
        )
    }
}

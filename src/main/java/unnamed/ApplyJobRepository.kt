/*
 * Turns request parameters into what the API service expects and returns the service's Rx Single
 * unchanged. The two read calls flatten a RequestModel into a string map with the same Gson round
 * trip and differ only in the endpoint they call. Submission instead passes the apply model's
 * fields one by one, along with freshly built base parameters.
 */
package unnamed

import io.reactivex.Single

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import tw.com.lorvinix.model.data.callApiParameter.applyJob.ApplyJobApplyResume
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobActionResult
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobDataResult
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobResultData

class ApplyJobRepository(private val chickPtApi: ApiService) {

    fun getApplyJobData(requestModel: RequestModel): Single<Response<ApplyJobDataResult>> {
        // Serializing to JSON and reading it back as a string map gives one entry per serialized
        // field; when Gson yields null, an empty map is sent instead.
        val paramMaps = Gson().fromJson<MutableMap<String, String>>(
            Gson().toJson(
                requestModel,
                RequestModel::class.java
            ),
            object :
                TypeToken<MutableMap<String, String>>() {}.type
        )
            ?: mutableMapOf()

        return chickPtApi.getResume(paramMaps)
    }

    fun getApplyJobResults(requestModel: RequestModel): Single<SuccessResponseModel<List<ApplyJobResultData>>> {
        val paramMaps = Gson().fromJson<MutableMap<String, String>>(
            Gson().toJson(
                requestModel,
                RequestModel::class.java
            ),
            object : TypeToken<MutableMap<String, String>>() {}.type
        )
            ?: mutableMapOf()

        return chickPtApi.getResumeList(paramMaps)
    }

    fun submitApplyJob(listData: ApplyJobApplyResume): Single<Response<ApplyJobActionResult>> {
        // Arguments are positional, so their order must match the service method's parameter
        // order; base params are built anew on every submit.
        return chickPtApi.applyJob(
            listData.job_id,
            listData.content,
            listData.question1,
            listData.question2,
            listData.question3,
            ApiParameters.instance.buildBaseParams()
        )
    }
}

package unnamed

import io.reactivex.Single

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.jobAd.JobTopExposureResult
import tw.com.lorvinix.model.data.callApiResult.jobPlacement.JobPlacementModel
import unnamed.ConvertUtils.getRequestBodyUsingMap

/**
 * Every call turns the RequestModel into a request body with getRequestBodyUsingMap and returns
 * the ApiService result as is. Nothing is cached, retried or caught here, so failures reach
 * whoever subscribes.
 */
class JobApiService(private val chickPtApi: ApiService) {

    fun getJobTopExposure(requestModel: RequestModel): Single<SuccessResponseModel<JobTopExposureResult>> {
        val requestBody = requestModel.getRequestBodyUsingMap()
        return chickPtApi.getJobAdAvailableCount(requestBody)
    }

    fun getJobPlacements(requestModel: RequestModel): Single<SuccessResponseModel<List<JobPlacementModel>>> {
        val requestBody = requestModel.getRequestBodyUsingMap()
        return chickPtApi.getJobTopExposureGain(requestBody)
    }

    fun getJobAdExposure(requestModel: RequestModel): Single<SuccessResponseModel<JobTopExposureResult>> {
        val requestBody = requestModel.getRequestBodyUsingMap()
        return chickPtApi.getJobTopExposureInfo(requestBody)
    }

    fun getJobAdTopExposure(requestModel: RequestModel): Single<SuccessResponseModel<JobTopExposureResult>> {
        val requestBody = requestModel.getRequestBodyUsingMap()
        return chickPtApi.submitJobAd(requestBody)
    }
}

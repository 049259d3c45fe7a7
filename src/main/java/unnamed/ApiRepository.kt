package unnamed

import io.reactivex.Single

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel

/**
 * Each method returns the ApiService call's Single unchanged, with no mapping or error handling at
 * this layer.
 */
class ApiRepository(
    private val api: ApiService
) {
    fun checkAccountAlreadyExists(requestModel: RequestModel): Single<SuccessResponseModel<Any>>{
        return api.logArticleShared(requestModel)
    }

    fun checkMainAccount(requestModel: RequestModel): Single<SuccessResponseModel<Any>>{
        return api.logJobShared(requestModel)
    }

    fun checkSubAccount(requestModel: Map<String,String>): Single<SuccessResponseModel<Any>>{
        return api.uploadPushLog(requestModel)
    }
}

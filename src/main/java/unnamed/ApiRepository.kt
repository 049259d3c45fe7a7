package unnamed

import io.reactivex.Single as wo2

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel

/**
 * Each method returns the ApiService call's wo2 unchanged, with no mapping or error handling at
 * this layer.
 */
class ApiRepository(
    private val api: ApiService
) {
    fun checkAccountAlreadyExists(requestModel: RequestModel): wo2<SuccessResponseModel<Any>>{
        return api.logArticleShared(requestModel)
    }

    fun checkMainAccount(requestModel: RequestModel): wo2<SuccessResponseModel<Any>>{
        return api.logJobShared(requestModel)
    }

    fun checkSubAccount(requestModel: Map<String,String>): wo2<SuccessResponseModel<Any>>{
        return api.uploadPushLog(requestModel)
    }
}

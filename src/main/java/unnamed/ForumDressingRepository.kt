/*
 * Fetches forum dressing data by passing the request straight to ApiService.exchangeScenery and
 * returning its Single unchanged, with no caching or transformation.
 */
package unnamed

import io.reactivex.Single

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumDressingModel

class ForumDressingRepository constructor(private val chickPtApi: ApiService) {

    fun fetchForumDressing(requestModel: RequestModel): Single<SuccessResponseModel<ForumDressingModel>> {
        return chickPtApi.exchangeScenery(requestModel)
    }
}

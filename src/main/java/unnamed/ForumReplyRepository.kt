/*
 * Turns a request model into a string map and sends it through the API service, returning its
 * Single.
 */
package unnamed

import io.reactivex.Single

import com.google.gson.Gson
import java.util.LinkedHashMap
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumReplyMessageModel

class ForumReplyRepository(
    private val chickPtApi: ApiService
) {

    fun postReply(requestModel: RequestModel): Single<SuccessResponseModel<ForumReplyMessageModel>> {
        // The RequestModel goes to JSON and back into a `Map<String, String>` using MapTypeToken.
        // If Gson yields null, an empty LinkedHashMap is sent instead. The map is passed to
        // getArticle.
        return chickPtApi.getArticle(Gson().fromJson<Map<String, String>>(
            Gson().toJson(requestModel, RequestModel::class.java),
            MapTypeToken().type
        ) ?: LinkedHashMap())
    }
}

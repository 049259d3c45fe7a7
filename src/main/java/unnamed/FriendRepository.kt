/*
 * Wraps the two notice-friend calls of ApiService as RxJava Singles. The post builds its parameter
 * map here, while the edit fetch converts its request with getRequestBodyUsingMap.
 */
package unnamed

import com.google.gson.Gson
import io.reactivex.Single
import tw.com.lorvinix.model.data.callApiParameter.noticeFirend.NoticeFriendRequestModel
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.noticeFriend.NoticeFriendModel
import tw.com.lorvinix.model.data.callApiResult.noticeFriend.NoticeSuccessModel
import unnamed.ConvertUtils.getRequestBodyUsingMap

/** Telling a friend where and when the worker goes to a job (notice_friend). */
class FriendRepository(private val api: ApiService) {
    fun postNoticeFriend(request: NoticeFriendRequestModel): Single<SuccessResponseModel<NoticeSuccessModel>> {
        val params = ApiParameters.instance.buildBaseParams()
        // The request is flattened by writing it to JSON and reading it back as a string map. Its
        // entries are then put over the base parameters, so a same-named key replaces the base
        // value. Gson leaves out null fields by default.
        params.putAll(Gson().fromJson<Map<String, String>>(Gson().toJson(request), MapTypeToken().type) ?: emptyMap())
        return api.submitNoticeFriend(params)
    }

    /**
     * Unlike postNoticeFriend, this method doesn't call buildBaseParams itself.
     */
    fun getNoticeFriendEdit(request: RequestModel): Single<SuccessResponseModel<NoticeFriendModel>> =
        api.editNoticeFriend(request.getRequestBodyUsingMap())
}

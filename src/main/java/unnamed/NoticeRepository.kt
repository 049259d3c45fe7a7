/*
 * Sends notice requests through ApiService after converting a RequestModel into a string map. Both
 * methods share the same conversion and differ only in the endpoint they call.
 */
package unnamed

import io.reactivex.Single

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.notice.NoticeModel

class NoticeRepository(private val api: ApiService) {
    fun fetchNotices(requestModel: RequestModel): Single<SuccessResponseModel<List<NoticeModel>>> {
        // Gson writes the model to JSON and reads it back as a map of its fields. A null parse
        // result becomes an empty map.
        val jsonString = Gson().toJson(requestModel, RequestModel::class.java)
        val type = object : TypeToken<Map<String, String>>() {}.type
        val map1 = Gson().fromJson<Map<String, String>>(jsonString, type) ?: mutableMapOf()

        return api.getNotices(map1)
    }

    fun fetchNoticeList(requestModel: RequestModel): Single<SuccessResponseModel<List<NoticeModel>>> {
        val jsonString = Gson().toJson(requestModel, RequestModel::class.java)
        val type = object : TypeToken<Map<String, String>>() {}.type
        val map1 = Gson().fromJson<Map<String, String>>(jsonString, type) ?: mutableMapOf()

        // Sends the map to markNoticeRead, not to getNotices.
        return api.markNoticeRead(map1)
    }
}

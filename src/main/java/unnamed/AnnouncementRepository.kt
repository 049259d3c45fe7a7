/*
 * Wraps ApiService calls for announcements and targeted popups and returns the RxJava Single from
 * the service unchanged. The announcement-list call and the popup call flatten the RequestModel
 * into a string map: Gson serialises it to JSON and parses that back, and an empty map is used
 * when parsing yields null.
 */
package unnamed

import io.reactivex.Single

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.announcement.AnnouncementModel
import tw.com.lorvinix.model.data.callApiResult.announcement.TargetPopupInfoModel

class AnnouncementRepository(
    private val api: ApiService
) {
    // 請求參數先轉成 JSON 再轉成 Map 後呼叫 API
    fun getAnnouncements(requestModel: RequestModel): Single<SuccessResponseModel<List<AnnouncementModel>>> {
        // Only fields that Gson writes end up in the map, and the map is typed as String to
        // String, so the model's JSON must hold flat values.
        return api.getAnnouncements(
            Gson().fromJson<Map<String, String>>(
                Gson().toJson(requestModel, RequestModel::class.java),
                object : TypeToken<Map<String, String>>() {}.type
            ) ?: mutableMapOf()
        )
    }

    fun getTargetPopup(requestModel: RequestModel): Single<SuccessResponseModel<TargetPopupInfoModel>> {
        return api.getPopupInfo(
            Gson().fromJson<Map<String, String>>(
                Gson().toJson(requestModel, RequestModel::class.java),
                object : TypeToken<Map<String, String>>() {}.type
            ) ?: mutableMapOf()
        )
    }

    /**
     * 單一公告資訊
     */
    fun getAnnouncement(requestModel: RequestModel): Single<SuccessResponseModel<AnnouncementModel>> {
        // The model goes to markAnnouncementRead as it is, without the map conversion that the
        // other two calls use.
        return api.markAnnouncementRead(requestModel)
    }
}

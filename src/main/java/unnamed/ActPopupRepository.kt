package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.postJobList.ActPopupDataItem

class ActPopupRepository(private val apiService: ApiService) {
    /**
     * A JSON round trip turns the request into a generic map, and a null parse falls back to an
     * empty map. Gson reads numbers into such a map as their text.
     */
    fun fetchActPopup(requestModel: RequestModel): Single<SuccessResponseModel<ActPopupDataItem>> {
        return apiService.getActPopup(
            Gson().fromJson(Gson().toJson(requestModel, RequestModel::class.java), object : TypeToken<MutableMap<String, String>?>() {}.type)
                ?: mutableMapOf()
        )
    }

    /**
     * Same conversion as fetchActPopup, but the map goes to getActStatus.
     */
    fun fetchActPopupAlt(requestModel: RequestModel): Single<SuccessResponseModel<ActPopupDataItem>> {
        return apiService.getActStatus(
            Gson().fromJson(Gson().toJson(requestModel, RequestModel::class.java), object : TypeToken<MutableMap<String, String>?>() {}.type)
                ?: mutableMapOf()
        )
    }
}

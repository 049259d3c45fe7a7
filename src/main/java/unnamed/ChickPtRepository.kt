/*
 * Sends a RequestModel to two ApiService endpoints after turning it into a map through a Gson JSON
 * round trip.
 */
package unnamed

import com.google.gson.Gson
import io.reactivex.Single

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel

class ChickPtRepository constructor(private val chickPtApi: ApiService) {
    /**
     * The RequestModel is written to JSON and then parsed as MapTypeToken's type, and a null parse
     * falls back to an empty mutable map; sendRequestAlt does the same.
     */
    fun sendRequest(requestModel: RequestModel): Single<SuccessResponseModel<Any>> {
        return chickPtApi.clickAd(
            Gson().fromJson(Gson().toJson(requestModel, RequestModel::class.java),
                MapTypeToken().type)?: mutableMapOf()
        )
    }

    fun sendRequestAlt(requestModel: RequestModel): Single<SuccessResponseModel<Any>> {
        return chickPtApi.recordAdImpression(
            Gson().fromJson(Gson().toJson(requestModel, RequestModel::class.java),
                MapTypeToken().type)?: mutableMapOf()
        )
    }
}

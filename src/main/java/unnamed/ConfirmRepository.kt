/*
 * Calls confirmDeal with only the ConfirmData type plus the shared base parameters, returning the
 * raw Retrofit response as a Single.
 */
package unnamed

import io.reactivex.Single
import retrofit2.Response
import tw.com.lorvinix.model.data.callApiParameter.confirm.ConfirmData
import tw.com.lorvinix.model.data.callApiResult.confirm.ConfirmResult

class ConfirmRepository(private val chickPtApi: ApiService) {
    fun confirm(listData : ConfirmData) : Single<Response<ConfirmResult>>{
        return chickPtApi.confirmDeal(listData.type , ApiParameters.instance.buildBaseParams())
    }
}

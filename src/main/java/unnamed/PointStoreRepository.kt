/*
 * Builds the merchandise request from the page held in the given data plus freshly built base
 * parameters, and returns the API service's Single as it is.
 */
package unnamed

import io.reactivex.Single
import retrofit2.Response
import tw.com.lorvinix.model.data.callApiParameter.pointStore.PointStoreData
import tw.com.lorvinix.model.data.callApiResult.pointStore.PointStoreResult

/** One page of the points store (merchandises). */
class PointStoreRepository(private val api: ApiService) {
    fun getPointStoreData(listData: PointStoreData): Single<Response<PointStoreResult>> =
        api.getMerchandises(listData.page, ApiParameters.instance.buildBaseParams())
}

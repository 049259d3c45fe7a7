/*
 * Point-store repository that turns a PointStoreItemDataParameter into a filter map with
 * AppUtils.toFilterMap and passes it to the API, either to fetch merchandise or to exchange an
 * item; each call returns the API's Single as is.
 */
package unnamed

import io.reactivex.Single
import tw.com.lorvinix.model.data.callApiParameter.pointStoreItem.PointStoreItemDataParameter
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.pointStoreItem.StoreItemExcgabgeData
import tw.com.lorvinix.model.data.callApiResult.pointStoreItem.StoreItemResult

class PointStoreRepository2(private val chickPtApi: ApiService) {

    fun getStoreItems(listData: PointStoreItemDataParameter): Single<StoreItemResult> {
        return chickPtApi.getMerchandise(AppUtils.toFilterMap(listData))
    }

    fun exchangeStoreItem(listData: PointStoreItemDataParameter): Single<SuccessResponseModel<StoreItemExcgabgeData>> {
        return chickPtApi.exchangeMerchandise(AppUtils.toFilterMap(listData))
    }

}

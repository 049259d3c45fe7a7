package unnamed

import tw.com.lorvinix.model.data.callApiParameter.pointStoreItem.PointStoreItemDataParameter
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.pointStoreItem.StoreItemExcgabgeData
import tw.com.lorvinix.model.data.callApiResult.pointStoreItem.StoreItemResult

/**
 * Both requests post errors to the shared getState(), not to their own result holders.
 */
class StoreItemViewModel(val pointStoreItemRepository: PointStoreRepository2) : LoadingViewModel() {
    private val storeItemResult = fl1<StoreItemResult>()
    private val storeItemExchangeResult = fl1<SuccessResponseModel<StoreItemExcgabgeData>>()
    fun getStoreItemResult(): fl1<StoreItemResult> {
        return storeItemResult
    }

    fun getStoreItemExchangeResult(): fl1<SuccessResponseModel<StoreItemExcgabgeData>> {
        return storeItemExchangeResult
    }

    /**
     * Each call starts a new request; repeated calls are not merged.
     */
    fun fetchStoreItem(merchandiseId: String) {
        val response = pointStoreItemRepository
            .getStoreItems(PointStoreItemDataParameter(merchandiseId))
        val disposable: r20 = response
            .applyIoToMain()
            .b(applyLoading())
            .i({ result: StoreItemResult? ->
                storeItemResult.m(result)
            }) { throwable: Throwable -> getState().m(ApiErrorMapper.parseError(throwable)) }

        addDisposable(disposable)
    }

    fun exchangeStoreItem(merchandisedId: String) {
        val response = pointStoreItemRepository
                .exchangeStoreItem( PointStoreItemDataParameter(merchandisedId))

        val disposable : r20 = response
            .applyIoToMain()
            .b(applyLoading())
            .i({ result: SuccessResponseModel<StoreItemExcgabgeData>? ->
                storeItemExchangeResult.m(result)
            }){throwable: Throwable -> getState().m(ApiErrorMapper.parseError(throwable))}

        addDisposable(disposable)
    }

}

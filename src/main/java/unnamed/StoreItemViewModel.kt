/*
 * Loads one point-store item and performs its exchange through the repository, exposing each
 * outcome as LiveData. Both calls follow the same Rx chain: applyIoToMain sets the threading,
 * applyLoading is composed in, successes go to their own LiveData, and errors are mapped by
 * ApiErrorMapper into the shared state LiveData. Each subscription is registered with
 * addDisposable.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import tw.com.lorvinix.model.data.callApiParameter.pointStoreItem.PointStoreItemDataParameter
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.pointStoreItem.StoreItemExcgabgeData
import tw.com.lorvinix.model.data.callApiResult.pointStoreItem.StoreItemResult

class StoreItemViewModel(val pointStoreItemRepository: PointStoreRepository2) : LoadingViewModel() {
    private val storeItemResult = MutableLiveData<StoreItemResult>()
    private val storeItemExchangeResult = MutableLiveData<SuccessResponseModel<StoreItemExcgabgeData>>()
    /**
     * Returns the mutable holder itself, so observers and any caller that sets values share one
     * instance.
     */
    fun getStoreItemResult(): MutableLiveData<StoreItemResult> {
        return storeItemResult
    }

    fun getStoreItemExchangeResult(): MutableLiveData<SuccessResponseModel<StoreItemExcgabgeData>> {
        return storeItemExchangeResult
    }

    fun fetchStoreItem(merchandiseId: String) {
        val response = pointStoreItemRepository
            .getStoreItems(PointStoreItemDataParameter(merchandiseId))
        // postValue may be called from any thread; a null result is posted unchanged.
        val disposable: Disposable = response
            .applyIoToMain()
            .compose(applyLoading())
            .subscribe({ result: StoreItemResult? ->
                storeItemResult.postValue(result)
            }) { throwable: Throwable -> state.postValue(ApiErrorMapper.parseError(throwable)) }

        addDisposable(disposable)
    }

    fun exchangeStoreItem(merchandisedId: String) {
        val response = pointStoreItemRepository
                .exchangeStoreItem( PointStoreItemDataParameter(merchandisedId))

        val disposable : Disposable = response
            .applyIoToMain()
            .compose(applyLoading())
            .subscribe({ result: SuccessResponseModel<StoreItemExcgabgeData>? ->
                storeItemExchangeResult.postValue(result)
            }){throwable: Throwable -> state.postValue(ApiErrorMapper.parseError(throwable))}

        addDisposable(disposable)
    }

}

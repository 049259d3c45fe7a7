/*
 * Requests popup data and status data from ActPopupRepository and publishes each result through
 * its own LiveData. Both requests follow the same path: the repository's Single is observed on the
 * main thread, loading is toggled by the base class, and the subscription is registered with
 * addDisposable. A failure from either request goes through ApiErrorMapper into the shared
 * errorExceptionLiveData, so an observer cannot tell which request failed.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.postJobList.ActPopupDataItem

class ActPopupViewModel(private val activitiesRelatedRepository: ActPopupRepository) : LoadingViewModel() {

    /**
     * Receives results of fetchActPopup only; postValue keeps just the latest value if several
     * arrive before the main thread runs.
     */
    val actPopupLiveData = MutableLiveData<SuccessResponseModel<ActPopupDataItem>>()
    val actStatusLiveData = MutableLiveData<SuccessResponseModel<ActPopupDataItem>>()

    private fun handleActStatusSuccess(model: SuccessResponseModel<ActPopupDataItem>) {
        actStatusLiveData.postValue(model)
    }

    private fun handleActStatusError(e: Throwable) {
        errorExceptionLiveData.postValue(ApiErrorMapper.handleThrowable(e))
    }

    private fun handleActPopupSuccess(model: SuccessResponseModel<ActPopupDataItem>) {
        actPopupLiveData.postValue(model)
    }

    private fun handleActPopupError(e: Throwable) {
        errorExceptionLiveData.postValue(ApiErrorMapper.handleThrowable(e))
    }

    /**
     * Each call starts a new request, so overlapping calls can post results in either order.
     */
    fun fetchActPopup(popup_from: String) {
        addDisposable(
            activitiesRelatedRepository.fetchActPopup(RequestModel(popup_from = popup_from))
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe(
                    { model -> handleActPopupSuccess(model) },
                    { e -> handleActPopupError(e) }
                )
        )
    }

    /**
     * Sends a RequestModel with no arguments and routes the result to actStatusLiveData rather
     * than actPopupLiveData.
     */
    fun fetchActStatus() {
        addDisposable(
            activitiesRelatedRepository.fetchActPopupAlt(RequestModel())
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe(
                    { model -> handleActStatusSuccess(model) },
                    { e -> handleActStatusError(e) }
                )
        )
    }
}

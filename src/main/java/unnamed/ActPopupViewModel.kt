package unnamed

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.postJobList.ActPopupDataItem

class ActPopupViewModel(private val activitiesRelatedRepository: ActPopupRepository) : LoadingViewModel() {

    val actPopupLiveData = fl1<SuccessResponseModel<ActPopupDataItem>>()
    val actStatusLiveData = fl1<SuccessResponseModel<ActPopupDataItem>>()

    private fun handleActStatusSuccess(model: SuccessResponseModel<ActPopupDataItem>) {
        actStatusLiveData.m(model)
    }

    private fun handleActStatusError(e: Throwable) {
        errorExceptionLiveData.m(ApiErrorMapper.handleThrowable(e))
    }

    private fun handleActPopupSuccess(model: SuccessResponseModel<ActPopupDataItem>) {
        actPopupLiveData.m(model)
    }

    private fun handleActPopupError(e: Throwable) {
        errorExceptionLiveData.m(ApiErrorMapper.handleThrowable(e))
    }

    /**
     * Only popup_from is set on the request. Results go to actPopupLiveData, and failures go to
     * the shared errorExceptionLiveData.
     */
    fun fetchActPopup(popup_from: String) {
        addDisposable(
            activitiesRelatedRepository.getActPopupData(RequestModel(popup_from = popup_from))
                .observeMainThread()
                .b(toggleLoading())
                .i(
                    { model -> handleActPopupSuccess(model) },
                    { e -> handleActPopupError(e) }
                )
        )
    }

    /**
     * Sends an empty RequestModel. Failures go to the same errorExceptionLiveData as
     * fetchActPopup, so an observer cannot tell which request failed.
     */
    fun fetchActStatus() {
        addDisposable(
            activitiesRelatedRepository.getActStatus(RequestModel())
                .observeMainThread()
                .b(toggleLoading())
                .i(
                    { model -> handleActStatusSuccess(model) },
                    { e -> handleActStatusError(e) }
                )
        )
    }
}

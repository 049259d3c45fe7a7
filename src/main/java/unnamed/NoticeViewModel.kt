/*
 * Fetches notices through two repository calls that share the base class's loading and error
 * handling. loadNotices requests one page and publishes the response to noticesLiveData.
 * patchNotice sends a notice id, flags the response and then publishes it to patchNoticesLiveData.
 * Failures from either call go through ApiErrorMapper into errorLiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.notice.NoticeModel

class NoticeViewModel(private val noticeRepository: NoticeRepository) : LoadingViewModel() {

    var noticesLiveData: MutableLiveData<SuccessResponseModel<List<NoticeModel>>> = MutableLiveData()
        private set
    var patchNoticesLiveData: MutableLiveData<SuccessResponseModel<List<NoticeModel>>> = MutableLiveData()
        private set

    fun patchNotice(noticeId: String) {
        val param = RequestModel(noticeId = noticeId)
        addDisposable(noticeRepository.fetchNoticeList(param).applyIoToMain()
            .compose(applyLoading())
            .subscribe({
                onPatchNoticeLoaded(noticeId, it)
            }, ::onPatchNoticeError))
    }

    private fun onPatchNoticeLoaded(noticeId: String, data: SuccessResponseModel<List<NoticeModel>>) {
        // isBinding is true only for the id "0", so observers of patchNoticesLiveData can tell
        // that request apart from others.
        data.isBinding = noticeId == "0"
        // The value is set directly, which LiveData allows only on the main thread, so this
        // depends on applyIoToMain delivering results there.
        patchNoticesLiveData.value = data
    }

    private fun onPatchNoticeError(error: Throwable) {
        errorLiveData.value = ApiErrorMapper.parseError(error)
    }

    fun loadNotices(page: Int) {
        val param = RequestModel(page = page)
        addDisposable(noticeRepository.fetchNotices(param).applyIoToMain()
            .compose(applyLoading())
            .subscribe(::onNoticesLoaded, ::onNoticesError))
    }

    private fun onNoticesLoaded(data: SuccessResponseModel<List<NoticeModel>>) {
        noticesLiveData.value = data
    }

    private fun onNoticesError(error: Throwable) {
        errorLiveData.value = ApiErrorMapper.parseError(error)
    }
}

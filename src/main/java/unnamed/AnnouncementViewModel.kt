/*
 * Three request methods each build a RequestModel from their arguments, send it through the
 * repository, and publish the success response on a LiveData of their own. Each call runs the same
 * chain: results are observed on the main thread, the loading state from LoadingViewModel is
 * toggled around the request, and the subscription is registered through addDisposable. Any
 * failure is mapped by ApiErrorMapper into errorExceptionLiveData, which all three methods share,
 * so an observer of that field cannot tell from it which request failed.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.announcement.AnnouncementModel
import tw.com.lorvinix.model.data.callApiResult.announcement.TargetPopupInfoModel

class AnnouncementViewModel(private val announcementRepository: AnnouncementRepository) : LoadingViewModel() {
    val announcementLiveData: MutableLiveData<SuccessResponseModel<List<AnnouncementModel>>> = MutableLiveData()
    val popupInfoLiveData: MutableLiveData<SuccessResponseModel<TargetPopupInfoModel>> = MutableLiveData()
    val postAnnouncementResultLiveData :MutableLiveData<SuccessResponseModel<AnnouncementModel>> = MutableLiveData()

    fun fetchPopupInfo(workerId: String?, hirerId: String?, jobId: String?, popupType: Int) {
        val requestModel = RequestModel(worker_id = workerId, hirer_id = hirerId, job_id = jobId, popup_type = popupType)
        addDisposable(announcementRepository.getTargetPopup(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                // The requested popupType is written onto the response before it is published, so
                // observers of popupInfoLiveData receive it together with the popup data.
                it.popupType = popupType
                popupInfoLiveData.value = it
            }, {
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
            })
        )
    }

    /**
     * This uses the repository's single-item getAnnouncement and publishes one AnnouncementModel,
     * while fetchAnnouncement uses getAnnouncements and publishes a list.
     */
    fun postAnnouncement(annoId :String?){
        val requestModel = RequestModel(anno_id = annoId)
        addDisposable(announcementRepository.getAnnouncement(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                postAnnouncementResultLiveData.value = it
            }, {
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
            })
        )
    }

    fun fetchAnnouncement(annoId:String?) {
        val requestModel = RequestModel(anno_id = annoId)
        addDisposable(announcementRepository.getAnnouncements(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                announcementLiveData.value = it
            }, {
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
            })
        )
    }
}

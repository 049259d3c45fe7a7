/*
 * Sends a friend-notice request and fetches the notice edit data through FriendRepository, and
 * publishes each outcome in LiveData for the UI. Each call builds a request model, routes the
 * stream through observeMainThread() and toggleLoading(), and registers the subscription with
 * addDisposable. Success and failure handlers are private and are used only as subscribe
 * callbacks, and failures are mapped by ApiErrorMapper.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.noticeFirend.NoticeFriendRequestModel
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.noticeFriend.NoticeFriendModel
import tw.com.lorvinix.model.data.callApiResult.noticeFriend.NoticeSuccessModel

class NoticeFriendViewModel(val repository:FriendRepository):LoadingViewModel() {

    val postNoticeFriendLiveData = MutableLiveData<SuccessResponseModel<NoticeSuccessModel>>()
    val errorNoticeFriendLiveData = MutableLiveData<ErrorModel>()
    val noticeFriendLiveData = MutableLiveData<SuccessResponseModel<NoticeFriendModel>>()

    fun postNoticeFriend(jobId:String,workerId:String,hirerId:String,targetAddress:String,estimatedArrivalAt:String){
        val obj = NoticeFriendRequestModel(jobId,workerId,hirerId,targetAddress,estimatedArrivalAt)
        addDisposable(
            repository.postNoticeFriend(obj).observeMainThread().compose(toggleLoading())
                .subscribe(::onPostNoticeFriendSuccess,::onPostNoticeFriendError)
        )

    }

    fun getNoticeFriendEdit(jobId:String,workerId:String,hirerId:String){
        val obj = RequestModel(job_id = jobId, worker_id = workerId, hirer_id = hirerId)
        addDisposable(
            repository.getNoticeFriendEdit(obj).observeMainThread().compose(toggleLoading())
                .subscribe(::onNoticeFriendEditSuccess,::onNoticeFriendEditError)
        )
    }

    private fun onPostNoticeFriendSuccess(model:SuccessResponseModel<NoticeSuccessModel>){
        // The handlers assign .value directly, which LiveData allows only on the main thread.
        postNoticeFriendLiveData.value = model
    }

    private fun onPostNoticeFriendError(e:Throwable){
        errorNoticeFriendLiveData.value = ApiErrorMapper.handleThrowable(e)
    }

    private fun onNoticeFriendEditSuccess(model:SuccessResponseModel<NoticeFriendModel>){
        noticeFriendLiveData.value = model
    }

    private fun onNoticeFriendEditError(e:Throwable){
        // Edit-fetch errors go to the inherited errorExceptionLiveData, so observers of
        // errorNoticeFriendLiveData see only post failures.
        errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(e)
    }
}

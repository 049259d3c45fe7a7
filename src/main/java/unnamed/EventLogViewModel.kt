/*
 * Sends three repository calls and publishes each successful response to the one shared
 * eventLogLiveData. shareJob and shareArticle run through observeMainThread with toggleLoading and
 * send mapped failures to errorExceptionLiveData, while postPushLog does neither. Every
 * subscription is handed to addDisposable.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel

class EventLogViewModel(private val eventLogRepository:ApiRepository)
    : LoadingViewModel() {

    /**
     * Written by all three calls, so an observer sees only the latest response and cannot tell
     * which call sent it.
     */
    val eventLogLiveData = MutableLiveData<SuccessResponseModel<Any>>()

    fun shareJob(jobId: String, sharedMid: String) {
        val requestModel = RequestModel(job_id = jobId, shared_mid = sharedMid)
        val apiDisposable = eventLogRepository.checkMainAccount(requestModel).observeMainThread().compose(toggleLoading())
            .subscribe(
                { result: SuccessResponseModel<Any> ->
                    eventLogLiveData.value = result
                },
                { t ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(t)
                }
            )
        addDisposable(apiDisposable)
    }

    fun postPushLog(requestModel: Map<String, String>) {
        // Delivered through observeIoThread, so postValue is used instead of value; the mapped
        // error is dropped, so a failure reaches neither LiveData.
        val apiDisposable = eventLogRepository.checkSubAccount(requestModel).observeIoThread()
            .subscribe(
                { result: SuccessResponseModel<Any> ->
                    eventLogLiveData.postValue(result)
                },
                { t ->
                    ApiErrorMapper.handleThrowable(t)
                }
            )
        addDisposable(apiDisposable)
    }

    fun shareArticle(articleId: String) {
        val requestModel = RequestModel(article_id = articleId)
        val apiDisposable = eventLogRepository.checkAccountAlreadyExists(requestModel).observeMainThread()
            .compose(toggleLoading())
            .subscribe({ result: SuccessResponseModel<Any> ->
                eventLogLiveData.value = result
            }, { t: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(t)
            })
        addDisposable(apiDisposable)
    }

}

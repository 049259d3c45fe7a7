/*
 * Sends ad click and impression reports through ChickPtRepository on the IO thread, ignores
 * successful answers, and posts failures to errorExceptionLiveData on the main thread. Each
 * subscription is handed to addDisposable.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel

/**
 * Reports the clicks and impressions of the list screens' ads (the megaphone rows).
 */
class MainViewModel(private val chickPtRepository: ChickPtRepository) : LoadingViewModel() {

    fun clickAd(adId: String) {
        addDisposable(
            chickPtRepository.sendRequest(RequestModel(ad_id = adId))
                .applyIoToMain()
                .subscribe({}, { errorExceptionLiveData.value = ApiErrorMapper.parseError(it) })
        )
    }

    /**
     * Same as clickAd, but sent through sendRequestAlt.
     */
    fun recordImpression(adId: String) {
        addDisposable(
            chickPtRepository.sendRequestAlt(RequestModel(ad_id = adId))
                .applyIoToMain()
                .subscribe({}, { errorExceptionLiveData.value = ApiErrorMapper.parseError(it) })
        )
    }
}

/*
 * Fetches two kinds of app data through OtherRepository and publishes them as LiveData. Each load
 * method subscribes to a repository stream, applies applyIoToMain and the applyLoading transformer
 * from LoadingViewModel, and registers the subscription with addDisposable. The success handlers
 * assign LiveData values with setValue, which LiveData allows only on the main thread. Errors go
 * to ApiErrorMapper and its result is discarded, so observers get no update when a load fails.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.other.BasicInfoModel
import tw.com.lorvinix.model.data.callApiResult.other.CheckAppInfoModel

class AppInfoViewModel(private val otherRepository: OtherRepository) : LoadingViewModel() {

    val basicInfoLiveData = MutableLiveData<MutableList<BasicInfoModel>>()

    fun loadBasicInfo() {
        addDisposable(
            otherRepository.getBasicInfo()
                .applyIoToMain()
                .compose(applyLoading())
                .subscribe(
                    { model -> onBasicInfoSuccess(model) },
                    { e -> onBasicInfoError(e) }
                )
        )
    }

    private fun onBasicInfoSuccess(model: SuccessResponseModel<out MutableList<BasicInfoModel>>) {
        // A null data field becomes an empty list, so every successful load hands observers a
        // non-null list.
        basicInfoLiveData.value = model.data ?: mutableListOf()
    }

    private fun onBasicInfoError(e: Throwable) {
        ApiErrorMapper.parseError(e)
    }

    val checkAppInfoLiveData = MutableLiveData<SuccessResponseModel<MutableList<CheckAppInfoModel>>>()

    fun loadCheckAppInfo(pushToken: String? = null, noticeId: String? = null) {
        // Both parameters default to null, so a call with no arguments builds a RequestModel with
        // neither value set.
        val request = RequestModel(push_token = pushToken, noticeId = noticeId)
        addDisposable(otherRepository.getCheckAppInfo(request)
            .applyIoToMain()
            .compose(applyLoading())
            .subscribe(
                { model -> onCheckAppInfoSuccess(model) },
                { e -> onCheckAppInfoError(e) }
            )
        )
    }

    private fun onCheckAppInfoSuccess(model: SuccessResponseModel<MutableList<CheckAppInfoModel>>) {
        // Unlike basic info, the whole response wrapper is published, so observers can read fields
        // besides data.
        checkAppInfoLiveData.value = model
    }

    private fun onCheckAppInfoError(e: Throwable) {
        ApiErrorMapper.parseError(e)
    }

}

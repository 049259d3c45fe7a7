/*
 * Loads and submits the nonage settings data through SettingRepository, exposing each response in
 * its own LiveData. Every method follows one path: build a RequestModel, run the call through
 * applyIoToMain and applyLoading, then write the result to its LiveData on success or the parsed
 * error to the inherited state on failure. Each subscription is added to the inherited
 * disposables, tying it to that container's lifetime.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.addTo
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.nonageModel.NonageResultModel
import tw.com.lorvinix.model.data.callApiResult.setting.SettingDataModel
import tw.com.lorvinix.model.data.callApiResult.setting.SpecificationDataModel
import tw.com.lorvinix.model.data.callApiResult.underEighteen.NonageAgreementModel

class NonageViewModel(
    private val settingRepository: SettingRepository
) : LoadingViewModel() {

    /**
     * Each LiveData here is written only by its matching fetch or post method on success; errors
     * go to state instead.
     */
    val settingDataLiveData = MutableLiveData<SuccessResponseModel<SettingDataModel>>()
    val specificationDataLiveData = MutableLiveData<List<SpecificationDataModel>>()
    val nonageAuditDataLiveData = MutableLiveData<NonageResultModel>()
    val nonageAgreementAuditDataLiveData = MutableLiveData<NonageResultModel>()
    val nonageAgreementDataLiveData =
        MutableLiveData<SuccessResponseModel<NonageAgreementModel>>()

    fun fetchNonageAgreementEdit() {
        val disposable = settingRepository.getNonageAgreementEdit(RequestModel())
            .applyIoToMain()
            .compose(applyLoading())
            .subscribe(
                { /* onSuccess */
                    nonageAgreementDataLiveData.value = it
                },
                { /* onError */
                    val parseError = ApiErrorMapper.parseError(it)
                    state.value = parseError
                }
            )
        disposable.addTo(disposables)
    }

    fun fetchSettingData(noticeId: String?) {
        // A null or empty noticeId is sent as "0", so fetchSettingData(null) and
        // fetchSettingData("") make the same request.
        val disposable = settingRepository.getSettingData(RequestModel(noticeId = if (noticeId.isNullOrEmpty()) "0" else noticeId))
            .applyIoToMain()
            .compose(applyLoading())
            .subscribe(
                { /* onSuccess */
                    settingDataLiveData.value = it
                },
                { /* onError */
                    val parseError = ApiErrorMapper.parseError(it)
                    state.value = parseError
                }
            )
        disposable.addTo(disposables)
    }

    fun fetchSpecification() {
        val disposable = settingRepository.getSpecification()
            .applyIoToMain()
            .compose(applyLoading())
            .subscribe(
                { /* onSuccess */
                    // A missing data list becomes an empty list, so observers get a non-null list
                    // on every success.
                    specificationDataLiveData.value = it.data ?: mutableListOf()
                },
                { /* onError */
                    val parseError = ApiErrorMapper.parseError(it)
                    state.value = parseError
                }
            )
        disposable.addTo(disposables)
    }

    fun postNonageAgreementAudit(consentPhotoId: String, birthPhotoId: String) {
        // consentPhotoId goes into agreement_photo_id and birthPhotoId into birth_proof_photo_id;
        // the result has the same type as postNonageAudit's but its own LiveData, so the two
        // responses stay apart.
        val disposable = settingRepository.postNonageAgreementAudit(RequestModel(agreement_photo_id =  consentPhotoId, birth_proof_photo_id = birthPhotoId))
            .applyIoToMain()
            .compose(applyLoading())
            .subscribe(
                { /* onSuccess */
                    nonageAgreementAuditDataLiveData.value = it
                },
                { /* onError */
                    val parseError = ApiErrorMapper.parseError(it)
                    state.value = parseError
                }
            )
        disposable.addTo(disposables)
    }

    fun postNonageAudit(photoId: String, birth: String) {
        // photoId is sent as photo_Id and birth as birth; the result goes to
        // nonageAuditDataLiveData, not the agreement one.
        val disposable = settingRepository.postNonageAudit(RequestModel(photo_Id =  photoId, birth = birth))
            .applyIoToMain()
            .compose(applyLoading())
            .subscribe(
                { /* onSuccess */
                    nonageAuditDataLiveData.value = it
                },
                { /* onError */
                    val parseError = ApiErrorMapper.parseError(it)
                    state.value = parseError
                }
            )
        disposable.addTo(disposables)
    }

}

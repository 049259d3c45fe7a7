/*
 * Runs three company-profile requests through companyRepository and publishes their results to
 * LiveData for the screen to observe. Each call toggles the shared loading indicator through
 * toggleLoading and hands its subscription to addDisposable. Failures go to different places: the
 * settings fetch writes to the inherited state, while the edit submit and the edit fetch each have
 * their own error LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileEditModel
import tw.com.lorvinix.model.data.callApiResult.postJobList.CompanyDataResult

class CompanyProfileViewModel(private val companyRepository: CompanyRepository) : LoadingViewModel() {

    /**
     * Receives the response to submitting the edited profile.
     */
    val postCompanyLiveData = MutableLiveData<SuccessResponseModel<CompanyProfileEditModel>>()
    /**
     * Receives the editable profile data loaded by fetchCompanyDetailEdit.
     */
    val companyProfileEditLiveData = MutableLiveData<SuccessResponseModel<CompanyProfileEditModel>>()
    val companyLiveData = MutableLiveData<CompanyDataResult>()
    //错误数据流
    val errorPostCompanyProfileLiveData = MutableLiveData<ErrorModel>()
    val errorCompanyProfileLiveData = MutableLiveData<ErrorModel>()

    fun fetchCompanySettingData() {
        // Scopes the request to the company id held in AppPreferences at the moment of the call.
        val requestModel = RequestModel(company_id = AppPreferences.instance.companyId)
        val disposable = companyRepository.fetchPostJobList(requestModel).applyIoToMain().compose(toggleLoading()).subscribe({
            companyLiveData.value = it
        }, {
            // This error goes to the inherited state, not to an error LiveData of this class, so
            // observers of errorCompanyProfileLiveData do not see failures of this call.
            state.value = ApiErrorMapper.parseError(it)
        })
        addDisposable(disposable)
    }


    /**
     * requestMap is passed unchanged as the submitted fields; an empty map is sent as it is.
     */
    fun postCompanyDetailEdit(requestMap: Map<String, String>) {
        val disposable = companyRepository.submitCompanyProfileEdit(requestMap).applyIoToMain().compose(toggleLoading())
            .subscribe({
                postCompanyLiveData.value = it
            }, {
                errorPostCompanyProfileLiveData.value = ApiErrorMapper.parseError(it)
            })
        addDisposable(disposable)
    }

    fun fetchCompanyDetailEdit() {
        // Built with no arguments, so every field keeps its default; unlike
        // fetchCompanySettingData, no company id is set here.
        val requestModel = RequestModel(
        )
        val disposable = companyRepository.fetchCompanyProfileEdit(requestModel).applyIoToMain().compose(toggleLoading())
            .subscribe({
                companyProfileEditLiveData.value = it
            }, {
                errorCompanyProfileLiveData.value = ApiErrorMapper.parseError(it)
            })
        addDisposable(disposable)
    }
}

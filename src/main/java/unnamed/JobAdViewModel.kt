/*
 * Loads and posts job ad exposure data through JobApiService. Each method builds a RequestModel,
 * delivers the result on the main thread, shows and hides loading through toggleLoading, and
 * writes success into its own LiveData. Errors are mapped by ApiErrorMapper into
 * errorExceptionLiveData, and each subscription is registered with addDisposable. jobIdLiveData is
 * shared state: loadJobAdAvailableCount stores it and postJobAd reads it, so postJobAd relies on a
 * load having run first.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.jobAd.JobTopExposureResult
import tw.com.lorvinix.model.data.callApiResult.jobPlacement.JobPlacementModel

class JobAdViewModel(private val jobAdRepository: JobApiService) : LoadingViewModel() {
    var jobIdLiveData = MutableLiveData<String>()
    var jobAdAvailableCountLiveData: MutableLiveData<SuccessResponseModel<JobTopExposureResult>> = MutableLiveData()
    var jobAdPostResultLiveData: MutableLiveData<SuccessResponseModel<JobTopExposureResult>> = MutableLiveData()
    var jobTopExposureInfoLiveData: MutableLiveData<SuccessResponseModel<JobTopExposureResult>> = MutableLiveData()
    var jobTopExposureGainLiveData: MutableLiveData<SuccessResponseModel<List<JobPlacementModel>>> = MutableLiveData()

    fun loadJobAdAvailableCount(jobId: String) {
        // The id is not sent with this request; it is only kept for postJobAd.
        jobIdLiveData.value = jobId
        // observeMainThread comes before subscribe because LiveData.value may only be set on the
        // main thread.
        jobAdRepository.getJobTopExposure(RequestModel()).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ jobAdAvailableCountLiveData.value = it }
                ) { errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it) }.also { addDisposable(it) }
    }

    fun postJobAd() {
        // job_id is null if loadJobAdAvailableCount has not yet run on this instance.
        jobAdRepository.getJobAdTopExposure(RequestModel(job_id = jobIdLiveData.value)).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ jobAdPostResultLiveData.value = it }
                ) { errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it) }.also { addDisposable(it) }
    }

    fun loadTopExposureInfo() {
        jobAdRepository.getJobAdExposure(RequestModel()).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ jobTopExposureInfoLiveData.value = it }
                ) { errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it) }.also { addDisposable(it) }
    }

    fun loadTopExposureGain(page: Int) {
        // Each page's result replaces the LiveData value rather than adding to it, so observers
        // see one page at a time.
        jobAdRepository.getJobPlacements(RequestModel(page = page)).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ jobTopExposureGainLiveData.value = it }
                ) { errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it) }.also { addDisposable(it) }
    }
}

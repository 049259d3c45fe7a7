/*
 * Loads a job's details, its case data and similar jobs for display. Each fetch builds a
 * RequestModel from the job id and calls one repository endpoint. It delivers the result on the
 * main thread, toggles the loading state around the request and registers the subscription through
 * addDisposable. Job and case failures share errorExceptionLiveData, while similar-job failures go
 * to their own LiveData, so the screen can treat them separately.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData

class JobDetailViewModel(private val jobDetailRepository: JobDetailApiService) : LoadingViewModel() {

    val jobDataLiveData = MutableLiveData<List<JobDetailResultData>>()
    val caseDataLiveData = MutableLiveData<List<JobDetailResultData>>()
    val similarDataLiveData = MutableLiveData<SuccessResponseModel<List<JobDetailResultData>>>()
    val similarDataErrorLiveData = MutableLiveData<ErrorModel>()

    fun fetchJobData(jobId: String, isFromRecommend: Int) {
        // isFromRecommend is sent as the integer info_from field.
        val requestModel = RequestModel(job_id = jobId, info_from = isFromRecommend)
        addDisposable(jobDetailRepository.getJobDetailsB(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                // A null data field becomes an empty list, so observers always receive a list.
                jobDataLiveData.value = it.data ?: arrayListOf()
            }, {
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
            }))
    }

    fun fetchSimilarJobs(jobId: String) {
        val requestModel = RequestModel(job_id = jobId)
        addDisposable(jobDetailRepository.getJobDetailsC(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                // The whole response model is published, not just its data list.
                similarDataLiveData.value = it
            }, {
                similarDataErrorLiveData.value = ApiErrorMapper.handleThrowable(it)
            }))
    }

    fun fetchCaseData(jobId: String) {
        val requestModel = RequestModel(job_id = jobId)
        addDisposable(jobDetailRepository.getJobDetailsA(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                caseDataLiveData.value = it.data ?: arrayListOf()
            }, {
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it)
            }))
    }
}

/*
 * Drives a job application screen through three repository calls, each an RxJava chain whose
 * Disposable goes to addDisposable. fetchApplyJobData refreshes one shared ApplyJobApiData for
 * applyJobResult, fetchResumeData turns the first result into ResumeViewCell rows for
 * resumeDataLiveData, and sendApplyJobResume posts the reply body to applyJobApplyResume. The two
 * Response-based chains do their work in doOnSuccess and doOnError, while their subscribe
 * consumers only ignore the value or print the stack trace.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import tw.com.lorvinix.model.data.callApiParameter.applyJob.ApplyJobApplyResume
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobActionResult
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobApiData
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobDataResult
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobResultData
import tw.com.fenrilor.ModelItem.ResumeViewCell

class ApplyJobViewModel(private val applyJobRepository: ApplyJobRepository) : LoadingViewModel() {

    /**
     * The same instance is changed on every fetch and posted again, so observers always receive
     * one object whose fields reflect the latest outcome.
     */
    private var applyJobApiData: ApplyJobApiData = ApplyJobApiData()
    private val applyJobResult = MutableLiveData<ApplyJobApiData>()
    private val applyJobApplyResume = MutableLiveData<ApplyJobActionResult>()
    val resumeDataLiveData = MutableLiveData<List<ResumeViewCell>>()

    fun fetchApplyJobData(jobId: String) {
        lateinit var apiDisposable: Disposable
        val model=  RequestModel(job_id = jobId)
        // observeOn comes before doOnSuccess and doOnError, so the handlers that assign
        // LiveData.value run on the main thread, which setValue requires; moving them above
        // observeOn would run them on an io thread.
        apiDisposable =
            applyJobRepository.getApplyJobData(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { m -> onApplyJobDataSuccess(m) }
                .doOnError { e -> onApplyJobDataError(e) }
                .subscribe(Consumer { m -> ignoreApplyJobResponse(m) }, Consumer { e -> logApplyJobError(e) })

        addDisposable(apiDisposable)
    }

    private fun onApplyJobDataSuccess(apiResponse : Response<ApplyJobDataResult>?) {
        apiResponse?.body()?.let { responseModel ->
            applyJobApiData.isError = false
            // Takes only the first entry of data; an empty list throws inside doOnSuccess, and
            // because doOnError sits above it, that exception reaches only logApplyJobError and
            // applyJobResult is not updated.
            applyJobApiData.listData = responseModel.data[0]

            applyJobApiData.metaData = responseModel.meta
            applyJobResult.value = applyJobApiData
        }
    }

    fun getListData(): ApplyJobResultData? {
        return applyJobApiData.listData
    }

    private fun onApplyJobDataError(e: Throwable?) {
        e?.let { throwable ->
            applyJobApiData.isError = true
            // message is set only here and is not cleared on success, so it keeps the last error
            // text after a later successful fetch.
            applyJobApiData.message = throwable.message!!
            applyJobResult.value = applyJobApiData
        }
    }

    private fun ignoreApplyJobResponse(m: Response<ApplyJobDataResult>) { }

    private fun logApplyJobError(e: Throwable) {
       e.printStackTrace()
    }

    fun getApplyJobApplyResume(): MutableLiveData<ApplyJobActionResult> {
        return applyJobApplyResume
    }

    fun getApplyJobResult(): MutableLiveData<ApplyJobApiData> {
        return applyJobResult
    }

    fun fetchResumeData(jobId: String?, workerId: String?, applyId: String?, question: Map<String,String>?) {

        val requestModel = RequestModel(job_id = jobId, worker_id = workerId, apply_id = applyId)

        // toggleLoading is composed into this chain only; the other two requests do not pass
        // through it.
        val disposable = applyJobRepository.getApplyJobResults(requestModel).observeMainThread()
            .compose(toggleLoading()).subscribe(

                { model -> onResumeDataSuccess(question, model) }

                , { err -> onResumeDataError(err) })

        this.addDisposable(disposable)
    }

    private fun onResumeDataSuccess(question: Map<String, String>?,apiResponse: SuccessResponseModel<List<ApplyJobResultData>>) {
        // Every branch assigns a list, empty when status_code differs from StatusCode.Success,
        // when data is null or empty, or when makeData yields null, so observers never get null
        // from this path.
        if (apiResponse?.status_code?.equals(StatusCode.Success.statusCode)
            == true) {
            val resumeSummaryData = apiResponse.data

            if (resumeSummaryData != null && resumeSummaryData.isNotEmpty()) {
                val groupData = resumeSummaryData
                // Only the first ApplyJobResultData is used; question goes to makeData unchanged
                // and may be null.
                val apiData = groupData?.getOrNull(0)
                val modelList = apiData?.let { resumeSummaryData ->
                    ResumeReviewModel().makeData(
                        resumeSummaryData,
                        question
                    )
                }
                resumeDataLiveData.value = modelList ?: ArrayList()
            } else {
                resumeDataLiveData.value = ArrayList()
            }
        } else {
            resumeDataLiveData.value = ArrayList()
        }
    }

    private fun onResumeDataError(err: Throwable) {
        errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(err)
    }

    fun sendApplyJobResume(job_id: String, content: String, question1: String, question2:String,question3: String){

        val param  = ApplyJobApplyResume(job_id, content, question1, question2,question3)
        lateinit var apiDisposable: Disposable

        apiDisposable = applyJobRepository.submitApplyJob(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { m -> onApplyResumeSuccess(m) }
            .doOnError { e -> onApplyResumeError(e) }
            .subscribe(Consumer { m -> ignoreApplyResumeResponse(m) }, Consumer { e -> logApplyResumeError(e) })

        addDisposable(apiDisposable)

    }

    private fun onApplyResumeSuccess(apiResponse : Response<ApplyJobActionResult>?) {
        apiResponse?.let { response ->
            applyJobApplyResume.value = response.body()
        }
    }

    private fun onApplyResumeError(e: Throwable) {
        val errorEntity = ApiErrorMapper.handleThrowable(e)
        "onFailure: $errorEntity"
        this.errorExceptionLiveData.value = errorEntity

    }

    private fun ignoreApplyResumeResponse(m: Response<ApplyJobActionResult>) { }

    private fun logApplyResumeError(e: Throwable) {
        e.printStackTrace()
    }

}

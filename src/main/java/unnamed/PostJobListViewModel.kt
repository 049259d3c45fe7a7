/*
 * Drives the posted-job list screen. Each public method sends one request through
 * JobPostApiService, registers the subscription with addDisposable and posts the result to its own
 * MutableLiveData, which the getters hand out directly. Failures are split by kind: a
 * non-successful Response goes through ApiErrorMapper.parseResponseError into errorBodyLiveData,
 * and thrown errors go through ApiErrorMapper.parseError into errorExceptionLiveData, except
 * job-center errors, which go to their own LiveData. Extra list items for the job center are added
 * here before the result is posted.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import tw.com.lorvinix.model.data.callApiParameter.postJobListPage.changeJobSortingParameter
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.salaryRequest.SalaryRequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.ChangeJobSortingResult
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.ChangeJobStatusResult
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.JobCenterDataItem
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.JobCenterResult
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.SalaryAdviseModel

class PostJobListViewModel(private val postJobListPageRepository: JobPostApiService) : LoadingViewModel() {
    /**
     * Receives results of changeJobStatus, while changeCaseJobStatusLiveData below receives the
     * same result type from the getJobStatus request.
     */
    private val changeJobStatusLiveData: MutableLiveData<ChangeJobStatusResult> =
        MutableLiveData<ChangeJobStatusResult>()
    private val changeCaseJobStatusLiveData: MutableLiveData<ChangeJobStatusResult> =
        MutableLiveData<ChangeJobStatusResult>()

    private val basicPopupLiveData: MutableLiveData<SuccessResponseModel<BasicPopupDataModel>> =
        MutableLiveData<SuccessResponseModel<BasicPopupDataModel>>()

    private val changeJobSortingLiveData: MutableLiveData<ChangeJobSortingResult> =
        MutableLiveData<ChangeJobSortingResult>()
    private val jobCenterLiveData: MutableLiveData<JobCenterResult> =
        MutableLiveData<JobCenterResult>()

    private val salaryAdviseLiveData: MutableLiveData<SuccessResponseModel<SalaryAdviseModel>> =
        MutableLiveData<SuccessResponseModel<SalaryAdviseModel>>()

    private val deleteJobLiveData: MutableLiveData<SuccessResponseModel<Any>> =
        MutableLiveData<SuccessResponseModel<Any>>()

    /**
     * Receives only getJobCenter failures, kept apart from the error stream the other requests
     * use.
     */
    private val errorJobCenterExceptionLiveData: MutableLiveData<ErrorModel> = MutableLiveData()
    /**
     * Holds errors parsed from the body of a non-successful Response, for the status and sorting
     * requests.
     */
    private val errorBodyLiveData: MutableLiveData<ErrorModel> = MutableLiveData()
    /**
     * These getters return the mutable LiveData itself, so callers can also write to it.
     */
    fun getChangeJobStatusResult() = changeJobStatusLiveData
    fun getChangeCaseJobStatusResult() = changeCaseJobStatusLiveData
    fun getBasicPopupResult() = basicPopupLiveData
    fun getChangeJobSortingResult() = changeJobSortingLiveData
    fun getJobCenterResult() = jobCenterLiveData
    fun getSalaryAdviseResult() = salaryAdviseLiveData
    fun getDeleteJobResult() = deleteJobLiveData
    fun getErrorJobCenterExceptionResult() = errorJobCenterExceptionLiveData
    fun getErrorBodyResult() = errorBodyLiveData
    fun changeCaseJobStatus(jobId: String, jobStatus: String, auditStatus: String){
        val requestModel = RequestModel(
            job_id = jobId, job_status = jobStatus, audit_status = auditStatus
        )
        // The request is subscribed on the io scheduler and results return on the main thread,
        // where the handlers below set LiveData.value.
        addDisposable(
            postJobListPageRepository.getJobStatus(requestModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // doOnSuccess runs before the subscribe success callback, so the LiveData is
                    // already set when that callback runs.
                    changeCaseJobStatusHandleResponse(auditStatus, it)
                }
                .doOnError{
                    "doOnSuccess:$it"
                }
                .subscribe({
                    changeCaseJobStatusResultNext(it)
                },{
                    changeCaseJobStatusResultError(it)
                })
        )
    }

    private fun changeCaseJobStatusResultNext(it: Response<ChangeJobStatusResult>) {

    }

    /**
     * A successful response with auditStatus "1" or "2" has its showMessage replaced by a fixed
     * text before posting. Any other status, such as "3", is posted with the message it arrived
     * with. A successful response with a null body posts nothing.
     */
    private fun changeCaseJobStatusHandleResponse(auditStatus: String, response: Response<ChangeJobStatusResult>) {
        if (response.isSuccessful) {
            response.body()?.let {
                //只有 1 and 2 才修改
                if (auditStatus == "1") {
                    it.showMessage = "送審成功"
                } else if (auditStatus == "2") {
                    it.showMessage = "關閉成功"
                }
                changeCaseJobStatusLiveData.value = it
            }
        } else {
            // A non-2xx status arrives as a successful Response in this chain rather than as an
            // error, so its error body is parsed here.
            errorBodyLiveData.value = ApiErrorMapper.parseResponseError(response)
        }
    }

    private fun changeCaseJobStatusResultError(it: Throwable) {
        it.printStackTrace()
        // Reached for thrown errors such as network failures, which parseError turns into the
        // fixed fallback message unless they are an HttpException with a body.
        errorExceptionLiveData.value = ApiErrorMapper.parseError(it)
    }

    /**
     * Follows the same flow as changeCaseJobStatus, without the message override.
     */
    fun changeJobSorting(jobId: String){
        addDisposable(
            postJobListPageRepository.changeJobSorting(changeJobSortingParameter(jobId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    changeJobSortingHandleResponse(it)
                }
                .doOnError{
                    "doOnSuccess:$it"
                }
                .subscribe({
                    changeJobSortingResultNext(it)
                },{
                    changeJobSortingResultError(it)
                })
        )
    }

    private fun changeJobSortingResultNext(it: Response<ChangeJobSortingResult>) {

    }

    private fun changeJobSortingHandleResponse(response: Response<ChangeJobSortingResult>) {
        if (response.isSuccessful) {
            response.body()?.let {
                changeJobSortingLiveData.value = it
            }
        } else {
            errorBodyLiveData.value = ApiErrorMapper.parseResponseError(response)
        }
    }

    private fun changeJobSortingResultError(it: Throwable) {
        it.printStackTrace()
        errorExceptionLiveData.value = ApiErrorMapper.parseError(it)
    }

    fun changeJobStatus(jobId: String, jobStatus: String, auditStatus: String) {
        val requestModel = RequestModel(
            job_id = jobId,
            job_status = jobStatus,
            audit_status = auditStatus
        )

        // Uses the changeJobStatus endpoint and changeJobStatusLiveData, and otherwise matches
        // changeCaseJobStatus, with the scheduler setup taken from applyIoToMain.
        addDisposable(
            postJobListPageRepository.changeJobStatus(requestModel).applyIoToMain()
                .doOnSuccess {
                    "changeJobStatus isSuccessful: ${it.isSuccessful}"
                    handleChangeJobStatusResponse(auditStatus, it)
                }
                .doOnError {
                    "doOnError:$it"
                }
                .subscribe({
                    changeJobStatusResult(it)
                }, {
                    changeJobStatusResultError(it)
                })
        )
    }

    private fun changeJobStatusResult(it: Response<ChangeJobStatusResult>) {

    }

    /**
     * Mirrors changeCaseJobStatusHandleResponse but posts to changeJobStatusLiveData.
     */
    private fun handleChangeJobStatusResponse(auditStatus: String, response: Response<ChangeJobStatusResult>) {
        if (response.isSuccessful) {
            response.body()?.let {
                //只有 1 and 2 才修改
                if (auditStatus == "1") {
                    it.showMessage = "送審成功"
                } else if (auditStatus == "2") {
                    it.showMessage = "關閉成功"
                }
                changeJobStatusLiveData.value = it
            }
        } else {
            errorBodyLiveData.value = ApiErrorMapper.parseResponseError(response)
        }
    }

    private fun changeJobStatusResultError(it: Throwable) {
        it.printStackTrace()
        errorExceptionLiveData.value = ApiErrorMapper.parseError(it)
    }
    /**
     * The four salary fields and workItemMap are merged into one flat string map by AppUtils.mergeModelsToMap.
     */
    fun createSalaryModel2(
        jobType: String,
        jobArea: String,
        salaryType: String,
        salary: String,
        workItemMap : Map<String, String>
    ): Map<String, String> = AppUtils.mergeModelsToMap(
        SalaryRequestModel(
            jobType,
            jobArea,
            salaryType,
            salary
        ), workItemMap
    )

    /**
     * position is copied onto the response as dataPosition so that the observer of
     * deleteJobLiveData can read which row the delete belongs to; it may stay null.
     */
    fun deleteJob(jobId: String, position: Int?) {
        val requestBody = RequestModel(job_id = jobId)
        addDisposable(
            postJobListPageRepository.submitJobAdRequest(requestBody)
                .applyIoToMain()
                .compose(applyLoading())
                .subscribe({
                    deleteJobLiveData.value = it.apply{
                        dataPosition = position
                    }
                }, {
                    errorExceptionLiveData.value = ApiErrorMapper.parseError(it)
                })
        )
    }

    //空缺一覽
    fun getJobCenter(page: Int, jobStatusType: Int) {
        val requestBody = RequestModel(
            page = page,
            jobStatusType = jobStatusType
        )
        addDisposable(
            postJobListPageRepository.getJobCenter(requestBody)
                .applyIoToMain()
                .compose(applyLoading())
                .subscribe({
                    // A null result posts nothing.
                    it?.let { result ->
                        if (page == 1 && AppPreferences.instance.isCostExposure){
                            // Only page 1 with isCostExposure set gets an item of viewType 2 in
                            // front of the server data; later pages never get it.
                            result.data.add(0, JobCenterDataItem(viewType = 2))
                        }
                        // This check runs on every page: when the pagination total is 0, an item
                        // of viewType 3 is appended last. The insert at index 0 runs first, so
                        // page 1 with exposure on and a total of 0 starts with the viewType 2 item
                        // and ends with the viewType 3 item.
                        if (result.meta.pagination.total == 0){
                            result.data.add(JobCenterDataItem(viewType = 3))
                        }
                        jobCenterLiveData.value = result
                    }
                }, {
                    // Failures here go to errorJobCenterExceptionLiveData instead of
                    // errorExceptionLiveData.
                    errorJobCenterExceptionLiveData.value = ApiErrorMapper.parseError(it)
                })
        )

    }

    fun getJobKeywordsPopup(popupName : String){
        // The request body is a single-entry map keyed popup_name.
        val requestBody = mutableMapOf<String, String>()
        requestBody["popup_name"] = popupName
        addDisposable(
            postJobListPageRepository.getBasicPopupData(requestBody)
                .applyIoToMain()
                .compose(applyLoading())
                .subscribe({
                    basicPopupLiveData.value = it
                }, {
                    errorExceptionLiveData.value = ApiErrorMapper.parseError(it)
                })
        )
    }

    /**
     * The body is the flat map from createSalaryModel2, so workItemMap entries are sent beside the
     * four salary fields.
     */
    fun getSalaryAdvise(jobType: String, jobArea: String, salaryType: String, salary: String, workItemMap : Map<String, String>){
        addDisposable(
            postJobListPageRepository.getSalaryAdvise(createSalaryModel2(jobType, jobArea, salaryType, salary, workItemMap))
                .applyIoToMain()
                .compose(applyLoading())
                .subscribe({
                    salaryAdviseLiveData.value = it
                }, {
                    errorExceptionLiveData.value = ApiErrorMapper.parseError(it)
                })
        )
    }
}

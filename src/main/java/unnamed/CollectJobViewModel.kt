package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobActionResult
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobResult
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobResultListData

/**
 * The saved jobs of CollectJobNew, page by page (collect_jobs), and the heart's toggle (collect).
 * Page 1 starts the list over; each later page is added to it.
 */
class CollectJobViewModel(private val apiService: ApiService) : LoadingViewModel() {

    private val actionLiveData = MutableLiveData<CollectJobActionResult>()
    private val listLiveData = MutableLiveData<CollectJobResultListData>()
    private var page = 1

    fun getActionLiveData() = actionLiveData

    fun getListLiveData() = listLiveData

    fun loadPage(page: Int) {
        addDisposable(apiService.getCollectJobs(page.toString(), ApiParameters.instance.buildBaseParams())
            .subscribeOn(Schedulers.io()).observeMainThread()
            .subscribe({ response -> response.body()?.let { onPageLoaded(page, it) } },
                { errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it) }))
    }

    fun loadNextPage() = loadPage(page + 1)

    private fun onPageLoaded(page: Int, result: CollectJobResult) {
        this.page = page
        val jobs = if (page == 1) ArrayList() else ArrayList(listLiveData.value?.listData.orEmpty())
        jobs.addAll(result.data)
        val pagination = result.meta.pagination
        listLiveData.value = CollectJobResultListData(pagination.total, pagination.current_page >= pagination.total_pages, jobs)
    }

    /** The answer carries the job and its row back, so the screen can turn that row's heart. */
    fun collectAction(jobId: String, position: Int) {
        addDisposable(apiService.collectJob(jobId, ApiParameters.instance.buildBaseParams())
            .subscribeOn(Schedulers.io()).observeMainThread()
            .subscribe({ response ->
                response.body()?.let {
                    it.jobId = jobId
                    it.pos = position
                    actionLiveData.value = it
                }
            }, { errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it) }))
    }
}

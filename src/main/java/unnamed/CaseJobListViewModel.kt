/*
 * Fetches the case job list, floating-ad cases, job collect requests and ad clicks through the
 * repository. Each call runs on the IO scheduler and delivers its result on the main thread into
 * LiveData fields that the UI observes. Every subscription joins one CompositeDisposable, which
 * onCleared disposes so that pending callbacks stop. A response with a null body is dropped
 * without notice. Errors from the list and collect calls become Failure events carrying the
 * throwable's text.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tw.com.lorvinix.model.data.callApiParameter.collectJob.CollectAction
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.CaseListData
import tw.com.lorvinix.model.data.callApiResult.caseJobList.FloatAdCaseListResult

class CaseJobListViewModel(
    private val caseJobListRepository: ApiRepository2
) : ViewModel() {
    /**
     * Holds every subscription made by this ViewModel so that all of them can be cancelled
     * together.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    val caseJobListLiveData: MutableLiveData<CaseJobListEvent> = MutableLiveData()
    /**
     * collectJobLiveData is fed by collectJobAtPosition, whose results carry a row position, while
     * collectJobUpdateLiveData is fed by collectJob, whose results carry no position.
     */
    val collectJobLiveData: MutableLiveData<CollectJobEvent> = MutableLiveData()
    val collectJobUpdateLiveData: MutableLiveData<CollectJobEvent> = MutableLiveData()
    val floatAdCaseListLiveData: MutableLiveData<FloatAdCaseListResult> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()

        // Once disposed, the composite also disposes anything added later, so a call made after
        // clearing never delivers.
        compositeDisposable.dispose()
    }

    /**
     * A pageIndex of 1 is treated as the first page, the only page that can receive the megaphone
     * row; area is passed through even when null.
     */
    fun loadCaseJobList(pageIndex: Int, keyword: String, area: String?, isAddressNoLimit: Boolean) {
        caseJobListRepository.caseJobList(
            RequestModel(
                page = pageIndex,
                keyword = keyword,
                area = area,
                is_address_no_limit = when (isAddressNoLimit) {
                    // The request expects a numeric flag rather than a Boolean.
                    true -> 1
                    false -> 0
                }
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            onError = {
                caseJobListLiveData.value = CaseJobListEvent.Failure(
                    message = it.toString()
                )
            },
            onSuccess = {
                it.body()?.let { caseJobListResult ->
                    if (pageIndex == 1) {
                        // Example: page 1 returns 10 jobs and a megaphone whose title is not
                        // empty, so the list grows to 11 items with the megaphone at index 0; a
                        // null or blank title adds nothing.
                        val megaphone = caseJobListResult.megaphone
                        if (megaphone != null && megaphone.title.orEmpty().isNotEmpty()) {
                            // Mutates the response's own list in place before it is posted, so
                            // observers see the megaphone as an ordinary list row.
                            caseJobListResult.data.add(
                                0,
                                CaseListData(
                                    megaphone = megaphone
                                )
                            )
                        }
                    }

                    caseJobListLiveData.value = CaseJobListEvent.CaseListSuccess(
                        data = caseJobListResult
                    )
                }
            }
        ).addTo(compositeDisposable)
    }

    /**
     * On error nothing is posted, so observers keep whatever value they last received.
     */
    fun loadFloatAdCaseList() {
        caseJobListRepository.floatAdCaseList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            // the message text is built but not written anywhere
            onError = { "it$it" },
            onSuccess = {
                it.body()?.let { result -> floatAdCaseListLiveData.value = result }
            }
        ).addTo(compositeDisposable)
    }

    fun collectJob(jobKey: String) {
        caseJobListRepository.collectJob(CollectAction(jobKey))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            onError = { collectJobUpdateLiveData.value = CollectJobEvent.Failure(it.toString()) },
            onSuccess = {
                it.body()?.let { result ->
                    result.jobId = jobKey
                    // The jobId is copied from the argument so that observers can match the result
                    // to the job they collected.
                    collectJobUpdateLiveData.value = CollectJobEvent.JobCollectSuccess(result)
                }
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Position defaults to 0; it is stored on the result as pos so that the caller can update that
     * row.
     */
    fun collectJobAtPosition(jobKey: String, position: Int = 0) {
        caseJobListRepository.collectJob(CollectAction(jobKey))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            onError = {
                collectJobLiveData.value = CollectJobEvent.Failure(it.toString())
            },
            onSuccess = {
                it.body()?.let { result ->
                    result.jobId = jobKey
                    result.pos = position
                    collectJobLiveData.value = CollectJobEvent.JobCollectSuccess(result)
                }
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Sends the ad click; neither success nor failure is posted to any LiveData.
     */
    fun clickAd(adId: String) {
        caseJobListRepository.adClick(
            adId
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            // the message texts are built but not written anywhere
            onError = {
                "getAdClick it$it"
            },
            onSuccess = {
                it.body()?.let { result ->
                    "getAdClick it$result"
                }
            }
        ).addTo(compositeDisposable)
    }
}

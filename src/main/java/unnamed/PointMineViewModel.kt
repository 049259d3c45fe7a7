/*
 * Loads paged exchange and obtain point logs from PointMineRepository and publishes each
 * accumulated list through LiveData. A fetch sends PointMineData with a logType and the page as a
 * string. It runs on the IO scheduler and switches to the main thread, where doOnSuccess merges
 * the page and posts the result before the subscriber hooks run. Page 1 restarts a list, and later
 * pages append to it. onCleared disposes every subscription held in disposables.
 */
package unnamed

import io.reactivex.rxkotlin.addTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import retrofit2.Response
import tw.com.lorvinix.model.data.callApiParameter.pointMine.PointMineData
import tw.com.lorvinix.model.data.callApiResult.pointMine.PointLogs
import tw.com.lorvinix.model.data.callApiResult.pointMine.PointMineResult

/**
 * PointMine ViewModel
 */
class PointMineViewModel(private val pointMineRepository: PointMineRepository) : ViewModel() {

    // 用於管理 RxJava 訂閱，防止記憶體洩漏
    private val disposables = CompositeDisposable()

    /**
     * The posted result carries all of obtainLogs, not only the last page; exchangeResult and
     * exchangeLogs pair up the same way.
     */
    val obtainResult :MutableLiveData<PointMineResult> = MutableLiveData()
    var obtainLogs = ArrayList<PointLogs>()

    val exchangeResult :MutableLiveData<PointMineResult> = MutableLiveData()
    var exchangeLogs = ArrayList<PointLogs>()


    /**
     * 獲取兌換列表
     */
    fun fetchExchangeList(page: Int) {
        // doOnSuccess sits after observeOn, so handleExchangeResponse changes exchangeLogs and
        // sets the LiveData on the main thread before onExchangeResponse runs. Errors go through
        // logExchangeError to onExchangeFailure.
        val disposable = pointMineRepository
            .fetchPointMine(PointMineData().apply {
                logType = "exchange"
                this.page = page.toString()
            })
            .subscribeOn(Schedulers.io()) // 在 IO 線程訂閱
            .observeOn(AndroidSchedulers.mainThread()) // 在主線程觀察
            .doOnSuccess { response ->
                handleExchangeResponse(page, response)
            }
            .doOnError { error ->
                logExchangeError(error)
            }
            .subscribe(
                { onExchangeResponse(it) },
                { onExchangeFailure(it) }
            )
        // Lets onCleared cancel a request that is still in flight.
        disposable.addTo(disposables)
    }

    /**
     * 獲取我的資訊列表【獲得點數】
     */
    fun fetchObtainList(page: Int) {
        val disposable = pointMineRepository
            .fetchPointMine(PointMineData().apply {
                // Only logType differs from fetchExchangeList.
                logType = "obtain"
                this.page = page.toString()
            })
            .subscribeOn(Schedulers.io()) // 在 IO 線程訂閱
            .observeOn(AndroidSchedulers.mainThread()) // 在主線程觀察
            .doOnSuccess { response ->
                handleObtainResponse(page, response)
            }
            .doOnError { error ->
                logObtainError(error)
            }
            .subscribe(
                { onObtainResponse(it) },
                { onObtainFailure(it) }
            )
        disposable.addTo(disposables)
    }
    /**
     * 處理【兌換】列表查詢結果
     */
    private fun handleExchangeResponse(page: Int, response: Response<PointMineResult>) {
        // A response with no body posts nothing, so observers keep the earlier value.
        response.body()?.let { result ->
            if (page == 1) {
                exchangeLogs.clear()
                // An empty first page becomes one placeholder entry with viewStyle 50 and isEmpty
                // true.
                if (result.data.size == 0) {
                    result.isEmpty = true
                    exchangeLogs.add(PointLogs().apply {
                        viewStyle = 50
                    })
                } else {
                    result.isEmpty = false
                    // A non-empty first page adopts the response list as exchangeLogs.
                    exchangeLogs = result.data
                }
            } else if (result.data.size > 0) {
                // Example: page 1 with 10 logs, then page 2 with 5, leaves 15. An empty later page
                // changes nothing but is still posted.
                exchangeLogs.addAll(result.data)
            }
            result.data = exchangeLogs
            exchangeResult.value = result
        }
    }

    /**
     * 處理【獲得點數】列表查詢結果
     */
    private fun handleObtainResponse(page: Int, response: Response<PointMineResult>?) {
        // Same steps as handleExchangeResponse, and a null response is skipped as well.
        response?.body()?.let { result ->
            if (page == 1) {
                // 如果是第一頁，清空之前的列表
                obtainLogs.clear()
                if (result.data.size==0){
                    result.isEmpty = true
                    obtainLogs.add(PointLogs().apply {
                        viewStyle = 50
                    })
                }else{
                    result.isEmpty = false
                    obtainLogs = result.data
                }
            } else if (result.data.size > 0) {
                obtainLogs.addAll(result.data)
            }
            result.data = obtainLogs
            obtainResult.value = result
        }
    }


    private fun logExchangeError(error: Throwable) {

    }

    open fun onExchangeResponse(representative: Response<PointMineResult>) {}
    open fun onExchangeFailure(error: Throwable) {}

    private fun logObtainError(error: Throwable) {

    }

    open fun onObtainResponse(representative: Response<PointMineResult>) {}
    open fun onObtainFailure(error: Throwable) {}


    /**
     * 當 ViewModel 清除時執行此段 CODE
     */
    override fun onCleared() {
        super.onCleared()
        // Cancels every pending point-log request.
        disposables.dispose()
    }

    }

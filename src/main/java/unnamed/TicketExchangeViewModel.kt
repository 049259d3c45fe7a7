/*
 * Pages three ticket lists from TicketExchangeRepository: usable, used and expired, chosen by the
 * status sent in TicketExchangeData ("0", "1" or "2"). Each fetch runs on the IO scheduler,
 * observes on the main thread and merges the page in doOnSuccess before the success hook runs.
 * Page 1 restarts a list, and an empty page 1 becomes one placeholder item with type "50". Later
 * pages append, and the result posted to LiveData carries the accumulated list. onCleared disposes
 * every subscription.
 */
package unnamed

import io.reactivex.rxkotlin.addTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import retrofit2.Response
import tw.com.lorvinix.model.data.callApiParameter.ticketExchange.TicketExchangeData
import tw.com.lorvinix.model.data.callApiResult.ticketExchange.TicketDataItem
import tw.com.lorvinix.model.data.callApiResult.ticketExchange.TicketExchangeResult

/**
 * 【兌換券庫】
 * exchangeTicket
 */
class TicketExchangeViewModel(private val ticketExchangeRepository: TicketExchangeRepository) : ViewModel() {
    // 用於管理 RxJava 訂閱，防止記憶體洩漏
    private val disposables = CompositeDisposable()

    /**
     * Each list pairs a LiveData holding the latest response with the ArrayList that collects its
     * pages.
     */
    val expiredResult :MutableLiveData<TicketExchangeResult> = MutableLiveData()
    var expiredLogs = ArrayList<TicketDataItem>()

    val usedResult :MutableLiveData<TicketExchangeResult> = MutableLiveData()
    var usedLogs = ArrayList<TicketDataItem>()

    val useableResult :MutableLiveData<TicketExchangeResult> = MutableLiveData()
    var useableLogs = ArrayList<TicketDataItem>()

    /**
     * Hooks that subscribe runs after the handler has posted, or with the error after the matching
     * log function.
     */
    open fun onExpirdSuccess(representative: Response<TicketExchangeResult>) {}
    open fun onExpisredFailure(error: Throwable) {}
    fun logExpiredError(error: Throwable) {}

    open fun onUsedSuccess(representative: Response<TicketExchangeResult>) {}
    open fun onUsedFailure(error: Throwable) {}
    fun logUsedError(error: Throwable) {}

    open fun onUseableSuccess(representative: Response<TicketExchangeResult>) {}
    open fun onUseableFailure(error: Throwable) {}
    fun logUseableError(error: Throwable) {}


    /**
     * 處理【未使用】列表查詢結果
     */
    private fun handleUseableResponse(page: Int, response: Response<TicketExchangeResult>?) {
        // A missing body makes !! throw inside doOnSuccess, and RxJava delivers that as an error,
        // so logUseableError and onUseableFailure run instead of onUseableSuccess.
        val result = response?.body()!!
        if (page == 1) {
            // 如果是第一頁，清空之前的列表
            useableLogs.clear()
            // Unlike the expired list, this path leaves isEmpty untouched, so only the placeholder
            // item marks an empty first page.
            if (result.data.size==0){
                val item = TicketDataItem()
                item.type = "50"
                useableLogs.add(item)
            }else{
                // A non-empty first page adopts the response list itself as useableLogs.
                useableLogs = result.data
            }
        } else if (result.data.size > 0) {
            // Later pages append: 20 items and then 8 leave 28. An empty later page changes
            // nothing.
            useableLogs.addAll(result.data)
        }

        result.data = useableLogs
        useableResult.value = result
    }

    /**
     * 處理【已使用】列表查詢結果
     */
    private fun handleUsedResponse(page: Int, response: Response<TicketExchangeResult>?) {
        // Same steps as handleUseableResponse for the used list, including the error path when the
        // body is missing.
        val result = response?.body()!!
        if (page == 1) {
            // 如果是第一頁，清空之前的列表
            usedLogs.clear()
            if (result.data.size==0){
                val item = TicketDataItem()
                item.type = "50"
                usedLogs.add(item)
            }else{
                usedLogs = result.data
            }
        } else if (result.data.size > 0) {
            usedLogs.addAll(result.data)
        }
        result.data = usedLogs
        usedResult.value = result
    }

    /**
     * 處理【未兌換、過期】列表查詢結果
     */
    private fun handleExpiredResponse(page: Int, response: Response<TicketExchangeResult>?) {
        // This handler checks the body instead, so a missing body posts nothing and the request
        // still ends in onExpirdSuccess.
        val result = response?.body()
        if (result != null) {
            if (page == 1) {
                // 如果是第一頁，清空之前的列表
                expiredLogs.clear()
                if (result.data.size==0){
                    // Only the expired list sets isEmpty: true for an empty first page, false
                    // otherwise.
                    result.isEmpty = true
                    val item = TicketDataItem()
                    item.type = "50"
                    expiredLogs.add(item)
                }else{
                    result.isEmpty = false
                    expiredLogs = result.data
                }
            } else if (result.data.size > 0) {
                expiredLogs.addAll(result.data)
            }
            result.data = expiredLogs
            expiredResult.value = result
        }
    }

    /**
     * 獲取我的未使用列表名單
     */
    fun fetchUseableTickets(page: Int) {

        // Status "0" selects the usable list, and the page is sent as a string.
        val body = TicketExchangeData().apply {
            this.page = page.toString()
            status = "0"
        }

        // On the main thread, handleUseableResponse runs and then onUseableSuccess. On error,
        // logUseableError runs and then onUseableFailure.
        val disposable = ticketExchangeRepository
            .exchangeTicket(body)
            .subscribeOn(Schedulers.io()) // 在 IO 線程訂閱
            .observeOn(AndroidSchedulers.mainThread()) // 在主線程觀察
            .doOnSuccess { response ->
                handleUseableResponse(page, response)
            }
            .doOnError { error ->
                logUseableError(error)
            }
            .subscribe(
                { onUseableSuccess(it) },
                { onUseableFailure(it) }
            )
        disposable.addTo(disposables)
    }

    /**
     * 獲取我的已使用列表名單
     */
    fun fetchUsedTickets(page: Int) {
        val body = TicketExchangeData().apply {
            this.page = page.toString()
            // Status "1" selects the used list.
            status = "1"
        }

        val disposable = ticketExchangeRepository
            .exchangeTicket(body)
            .subscribeOn(Schedulers.io()) // 在 IO 線程訂閱
            .observeOn(AndroidSchedulers.mainThread()) // 在主線程觀察
            .doOnSuccess { response ->
                handleUsedResponse(page, response)
            }
            .doOnError { error ->
                logUsedError(error)
            }
            .subscribe(
                { onUsedSuccess(it) },
                { onUsedFailure(it) }
            )
        disposable.addTo(disposables)
    }

    /**
     * 獲取我的未兌換、過期列表名單
     */
    fun fetchExpiredTickets(page: Int) {

        // Built with the constructor instead of apply, passing the page string and status "2" by
        // position.
        val body = TicketExchangeData(page.toString(), "2")

        val disposable = ticketExchangeRepository
            .exchangeTicket(body)
            .subscribeOn(Schedulers.io()) // 在 IO 線程訂閱
            .observeOn(AndroidSchedulers.mainThread()) // 在主線程觀察
            .doOnSuccess { response ->
                handleExpiredResponse(page, response)
            }
            .doOnError { error ->
                logExpiredError(error)
            }
            .subscribe(
                { onExpirdSuccess(it) },
                { onExpisredFailure(it) }
            )
        disposable.addTo(disposables)
    }

    /**
     * 當 ViewModel 清除時執行此段 CODE
     */
    override fun onCleared() {
        super.onCleared()
        // Cancels all pending ticket requests so that no handler posts after clearing.
        disposables.dispose()
    }

}

/*
 * Loads point-store pages on an IO thread and, on the main thread, rebuilds a shared list of
 * two-column rows that it publishes through LiveData. Page 1 clears the list and starts it with a
 * viewType 1 row, while later pages append to it. Items are paired left and right, an odd leftover
 * gets a row of its own, and an empty first page adds a viewType 50 row. Subscriptions are cleared
 * in onCleared.
 */
package unnamed

import io.reactivex.rxkotlin.addTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import tw.com.lorvinix.model.data.callApiParameter.pointStore.PointStoreData
import tw.com.lorvinix.model.data.callApiResult.pointStore.PointStoreDataTransItem
import tw.com.lorvinix.model.data.callApiResult.pointStore.PointStoreResult

class PointStoreViewModel(
    private val pointStoreRepository: PointStoreRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val pointStoreResult = MutableLiveData<PointStoreResult>()
    /**
     * Holds rows across pages; only a page 1 load resets it and adds the leading row.
     */
    val dataTransItems = arrayListOf<PointStoreDataTransItem>()
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }


    fun loadPage(pageIndex: Int) {
        pointStoreRepository
            .getPointStoreData(PointStoreData().apply { page = pageIndex.toString() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                response?.body()?.let { result ->
                    if (pageIndex == 1) {
                        dataTransItems.clear()
                        dataTransItems.add(
                            PointStoreDataTransItem(
                                viewType = 1
                            )
                        )
                    }
                    if (result.data.isNotEmpty()) {
                        var position = 0
                        // Always assigned before use, since index 0 is even and opens a new row.
                        lateinit var pointStoreDataTransItem: PointStoreDataTransItem
                        result.data.forEach {
                            // Example: five items A to E give rows (A,B) and (C,D) here, then (E)
                            // with no right entry through the odd-count check below.
                            if (position % 2 == 0) {
                                pointStoreDataTransItem = PointStoreDataTransItem().apply {
                                    dataLeft = it
                                }
                            } else {
                                pointStoreDataTransItem.apply {
                                    dataRight = it
                                }
                                dataTransItems.add(pointStoreDataTransItem)
                            }
                            position++
                        }
                        // odd count: the last item only has a left entry, add it here
                        if (result.data.size % 2 != 0) {
                            dataTransItems.add(pointStoreDataTransItem)
                        }
                    }else {
                        if (pageIndex == 1) {
                            dataTransItems.add(
                                PointStoreDataTransItem(
                                    viewType = 50
                                )
                            )
                        }
                    }

                    // Each result gets this same list object, so loading later pages also changes
                    // lists published earlier.
                    result.pointStoreDataTransData = dataTransItems
                    pointStoreResult.value = result
                }
            }
            .doOnError {
            }
            .subscribe({
            }, {
            })
            .addTo(disposables)
    }


}

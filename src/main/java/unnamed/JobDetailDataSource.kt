/*
 * Pages a hirer's job list from the API for the Paging library, forward only. loadInitial asks for
 * page 1 and loadAfter for params.key; both go through loadPage, which sends hirer_id and page as
 * strings and passes the returned data on with page + 1 as the next key.
 */
package unnamed

import androidx.paging.PageKeyedDataSource
import io.reactivex.disposables.CompositeDisposable
import org.koin.java.KoinJavaComponent
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData

class JobDetailDataSource(private var hirerId: String) : PageKeyedDataSource<Int, JobDetailResultData>() {
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, JobDetailResultData>
    ) {
        // Numbering starts at 1 and the initial result reports a null previous key, so there is no
        // earlier page to load.
        loadPage(page = 1, initialCallback = callback)
    }

    // Loads the page given by params.key
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, JobDetailResultData>
    ) {
        loadPage(page = params.key, callback = callback)
    }

    // Nothing is loaded in this direction
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, JobDetailResultData>
    ) {

    }

    private fun loadPage(
        page: Int,
        initialCallback: LoadInitialCallback<Int, JobDetailResultData>? = null,
        callback: LoadCallback<Int, JobDetailResultData>? = null
    ) {
        val params = mapOf(
            "hirer_id" to hirerId,
            "page" to page.toString()
        )
        val disposable = apiService.getCompanyJobs(params)
            .applyIoIo()
            .subscribe(
                { /* onSuccess */
                    // The next key is the requested page plus one, e.g. after page 3 loads,
                    // loadAfter will be asked for page 4.
                    val nextPage = page + 1
                    val data = it.data

                    // A null data field delivers nothing; each call sets only one of the two
                    // callbacks, so one onResult runs at most.
                    data?.let {
                        initialCallback?.onResult(data, null, nextPage)
                        callback?.onResult(data, nextPage)
                    }
                },
                { /* onError */
                    ApiErrorMapper.parseError(it)
                }
            )
        CompositeDisposable().add(disposable)
    }
}

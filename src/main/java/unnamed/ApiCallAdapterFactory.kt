package unnamed

import io.reactivex.schedulers.Schedulers
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The services' calls run on the io scheduler: the view models only say where they observe.
 */
object ApiCallAdapterFactory {
    fun create(): CallAdapter.Factory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
}

/*
 * Base ViewModel that exposes a loading flag while a Single is subscribed and disposes the Rx
 * subscriptions it tracks when cleared. withLoadingIndicator, also usable through applyLoading or
 * toggleLoading as a compose transformer, posts true on subscribe and false when the Single ends.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

open class LoadingViewModel : ViewModel() {
    val mainScope = CoroutineScope(Dispatchers.Main)
    val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Everything added here is disposed in onCleared; CompositeDisposable disposes anything added
     * after that at once.
     */
    val disposables = CompositeDisposable()

    var loading: MutableLiveData<Boolean> = MutableLiveData()
    var state: MutableLiveData<ErrorModel> = MutableLiveData()
    val errorExceptionLiveData: MutableLiveData<ErrorModel> = MutableLiveData()

    /** The screens' name for errorExceptionLiveData. */
    val errorLiveData: MutableLiveData<ErrorModel>
        get() = errorExceptionLiveData

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun <T> applyLoading(): SingleTransformer<T, T> = SingleTransformer<T, T> { it.withLoadingIndicator() }

    fun <T> toggleLoading(): SingleTransformer<T, T> = applyLoading()

    /**
     * doFinally runs after success, error or disposal, so the flag is cleared on every path.
     */
    fun <T> Single<T>.withLoadingIndicator(): Single<T> = doOnSubscribe(this@LoadingViewModel::showLoading)
        .doFinally(this@LoadingViewModel::hideLoading)

    fun <T> Single<T>.observeMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())

    fun <T> Observable<T>.observeMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

    fun <T> Single<T>.observeIoThread(): Single<T> = observeOn(Schedulers.io())

    /**
     * Takes a Disposable so it fits as the callback in withLoadingIndicator.
     */
    fun showLoading(disposable: Disposable) {
        // postValue allows calls from any thread; values posted before the main thread delivers
        // them collapse to the latest one.
        loading.postValue(true)
    }

    fun hideLoading() {
        loading.postValue(false)
    }

}

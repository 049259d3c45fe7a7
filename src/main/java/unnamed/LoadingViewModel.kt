package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

open class LoadingViewModel : ViewModel() {
    val mainScope = CoroutineScope(m20.c())
    val ioScope = CoroutineScope(m20.a())

    val disposables = lq()

    var loading: fl1<Boolean> = fl1()
    var state: fl1<ErrorModel> = fl1()

    override fun onCleared() {
        disposables.d()
        super.onCleared()
    }

    fun addDisposable(disposable: r20) {
        disposables.a(disposable)
    }

    /**
     * Attaches showLoading and hideLoading to a stream through withLoadingIndicator.
     */
    fun <T> applyLoading(): op2<T, T> = op2<T, T> { it.withLoadingIndicator() }

    fun <T> wo2<T>.withLoadingIndicator(): mp2<T> = e(this@LoadingViewModel::showLoading)
        .c(this@LoadingViewModel::hideLoading)

    /**
     * Takes r20 so it fits as the callback in withLoadingIndicator.
     */
    fun showLoading(disposable: r20) {
        loading.m(true)
    }

    fun hideLoading() {
        loading.m(false)
    }

}

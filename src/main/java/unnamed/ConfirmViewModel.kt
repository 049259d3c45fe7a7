package unnamed

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.confirm.ConfirmData
import tw.com.lorvinix.model.data.callApiResult.confirm.ConfirmResult

/**
 * Confirm's agreement: submit sends the accepted terms type; result receives the answer (null when
 * the server refused), errors go to errorExceptionLiveData.
 */
class ConfirmViewModel(private val repository: ConfirmRepository) : LoadingViewModel() {
    val result = MutableLiveData<ConfirmResult?>()

    fun submit(type: Int) {
        addDisposable(
            repository.confirm(ConfirmData(type.toString()))
                .applyIoToMain()
                .compose(applyLoading())
                .subscribe({ result.value = it.body() }, { errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it) })
        )
    }
}

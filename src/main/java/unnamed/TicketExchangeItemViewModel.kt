package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiResult.ticketExchangeItem.TicketExchangeItemResult

/**
 * One voucher for TicketExchangeItem. A refused request delivers null (the screen then shows
 * nothing); a failed one goes to errorExceptionLiveData.
 */
class TicketExchangeItemViewModel(private val api: ApiService) : LoadingViewModel() {
    private val ticketItemResult = MutableLiveData<TicketExchangeItemResult?>()

    fun getTicketItemResult(): LiveData<TicketExchangeItemResult?> = ticketItemResult

    fun loadTicketItem(voucherId: String) {
        addDisposable(
            api.getVoucher(voucherId, ApiParameters.instance.buildBaseParams())
                .applyIoToMain()
                .compose(applyLoading())
                .subscribe({ ticketItemResult.value = it.body() }, { errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it) })
        )
    }
}

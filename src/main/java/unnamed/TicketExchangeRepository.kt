/*
 * Fetches vouchers for a page and status, adding the shared base parameters, and returns the raw
 * Retrofit Response in a Single.
 */
package unnamed

import io.reactivex.Single
import retrofit2.Response
import tw.com.lorvinix.model.data.callApiParameter.ticketExchange.TicketExchangeData
import tw.com.lorvinix.model.data.callApiResult.ticketExchange.TicketExchangeResult

class TicketExchangeRepository(private val api: ApiService) {

    fun exchangeTicket(listData: TicketExchangeData): Single<Response<TicketExchangeResult>> {
        return api.getVouchers(listData.page,listData.status,ApiParameters.instance.buildBaseParams())
    }
}

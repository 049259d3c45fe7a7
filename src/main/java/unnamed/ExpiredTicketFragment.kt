/*
 * Shows the user's expired tickets in a list that can be pulled to refresh and scrolled to load
 * more, fed by the injected ticket view model. A refresh goes back to page 1, and load-more asks
 * for the next page. Both set loadType first, so that when the expired-ticket result arrives
 * through the observer, the matching XRecyclerView spinner is stopped. Each successful result
 * replaces the adapter's list with that result's data. A failed result that has a message shows a
 * centred toast.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.koin.android.ext.android.inject
import tw.com.fenrilor.PublicActivity
import tw.com.lorvinix.model.data.callApiResult.ticketExchange.TicketExchangeResult
import tw.com.lorvinix.view.ticketExchange.TicketExchange

/**
 * The third voucher page: expired tickets, paged like the used ones (PointMineSubPageFragment2);
 * a tap on an expired ticket does nothing.
 */
class ExpiredTicketFragment : Fragment(), IntCallback {
    private val viewModel: TicketExchangeViewModel by inject<TicketExchangeViewModel>()
    lateinit var adapter: TicketListAdapter
    // 0 initial load, 1 refresh, 2 load more
    var loadType = 0
    /**
     * Pages count from 1, and onLoadMore raises the page before fetching, for example from 1 to 2.
     */
    var pageIndex = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.act_point_mine_sub_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so results stop arriving once the view is
        // destroyed.
        viewModel.expiredResult.observe(viewLifecycleOwner, ::onResultReceived)
        val recycler = view.findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        adapter = TicketListAdapter(activity as PublicActivity, ArrayList(), this)
        recycler.adapter = adapter
        recycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                loadType = 1
                pageIndex = 1
                viewModel.fetchExpiredTickets(pageIndex)
            }

            override fun onLoadMore() {
                loadType = 2
                pageIndex++
                viewModel.fetchExpiredTickets(pageIndex)
            }
        })
        // This is the initial load, so loadType stays 0 and neither refreshComplete nor
        // loadMoreComplete is called for its result.
        viewModel.fetchExpiredTickets(pageIndex)
    }

    private fun onResultReceived(result: TicketExchangeResult) {
        (activity as? TicketExchange)?.showMemberPoint(result.meta.memberPoints)
        // When there is no view, the method stops after the points are updated, leaving the list
        // untouched.
        val view = view ?: return
        view.findViewById<ShimmerFrameLayout>(R.id.point_mine_sub_page_shemmer).visibility = View.GONE
        when (loadType) {
            1 -> view.findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).refreshComplete()
            2 -> view.findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).loadMoreComplete()
        }
        // Only the string "200" counts as success. An empty message on failure shows nothing.
        if (result.statusCode == "200") {
            adapter.mData = result.data
            adapter.notifyDataSetChanged()
        } else if (result.message != "") {
            ToastHelper.getInstance().showCenteredMessage(requireContext(), result.message)
        }
    }

    override fun onValue(position: Int) {}
}

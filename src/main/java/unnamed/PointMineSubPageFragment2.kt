/*
 * Shows a paged list of used tickets in an XRecyclerView, fetched through the injected view model
 * and observed from its usedResult LiveData. Pull-to-refresh and load-more set loadType and
 * pageIndex before each fetch. The shared result handler then uses loadType to stop the matching
 * indicator, hides the shimmer, pushes member points to the host activity and fills the adapter.
 * Row taps come back through onValue, which reads the same LiveData value.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiResult.ticketExchange.TicketDataItem
import tw.com.lorvinix.model.data.callApiResult.ticketExchange.TicketExchangeResult
import tw.com.lorvinix.view.ticketExchange.TicketExchange
import tw.com.fenrilor.PublicActivity

class PointMineSubPageFragment2 : Fragment(), IntCallback {
    private val viewModel: TicketExchangeViewModel by inject<TicketExchangeViewModel>()
    lateinit var adapter: TicketListAdapter
    /**
     * 0 until the first pull, 1 after a refresh and 2 after a load-more; onResultReceived ends
     * only the indicator that matches this value.
     */
    var loadType = 0
    var pageIndex = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is registered before setupRecycler creates the adapter and issues the first
        // fetch for page 1.
        observeResult()
        setupRecycler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.act_point_mine_sub_page, container, false)
    }

    private fun observeResult() {
        viewModel.usedResult.observe(viewLifecycleOwner, ::onResultReceived)
    }

    private fun onResultReceived(result: TicketExchangeResult) {
        notifyPointsChanged(result)
        requireView()
            .findViewById<ShimmerFrameLayout>(R.id.point_mine_sub_page_shemmer)
            .visibility = View.GONE
        when (loadType) {
            1 -> requireView().findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).refreshComplete()
            2 -> requireView().findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).loadMoreComplete()
        }
        when (result.statusCode) {
            "200" -> {
                // Relies on adapter having been assigned in setupRecycler. Any status other than
                // "200" keeps the current list and shows the message unless it is empty.
                adapter.mData = result.data
                adapter.notifyDataSetChanged()
            }
            else -> {
                if (result.message != ""){
                    ToastHelper.getInstance().showCenteredMessage(requireContext(), result.message)
                }
            }
        }
    }

    /**
     * Does nothing when the host is not a TicketExchange; it runs for every result, whatever its
     * status code.
     */
    private fun notifyPointsChanged(result: TicketExchangeResult) {
        (activity as? TicketExchange)?.showMemberPoint(result.meta.memberPoints)
    }

    private fun setupRecycler() {
        viewModel.fetchUsedTickets(pageIndex)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler)
            .setLayoutManager(layoutManager)
        val tickets = ArrayList<TicketDataItem>()
        adapter = TicketListAdapter(activity as PublicActivity, tickets, this)
        requireView().findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).adapter = adapter
        requireView().findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                loadType = 1
                pageIndex = 1
                viewModel.fetchUsedTickets(pageIndex)
            }

            override fun onLoadMore() {
                loadType = 2
                // Incremented before the fetch, so the first load-more asks for page 2, while a
                // refresh starts again at 1.
                pageIndex++
                viewModel.fetchUsedTickets(pageIndex)
            }
        })
    }

    /**
     * Uses the item at position in the latest usedResult. Type "1" shows one fixed toast, types
     * "2" and "3" show another, and other types show nothing. No value yet means no toast.
     */
    override fun onValue(position: Int) {
        (viewModel.usedResult.getValue() as TicketExchangeResult?)?.data?.let { data ->
            when (data[position].type) {
                "1" -> {
                    ToastHelper.getInstance().showCenteredMessage(requireContext(), "咕咕～你已經使用過囉")
                }
                "2", "3" -> {
                    ToastHelper.getInstance().showCenteredMessage(requireContext(), "請到「商城 ＞ 中獎公告」查詢")
                }
            }
        }
    }

    companion object {
        fun newInstance(): PointMineSubPageFragment2 {
            val fragment = PointMineSubPageFragment2()
            // An empty Bundle; the fragment reads no arguments.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}

/*
 * Shows a pageable list of usable tickets backed by TicketExchangeViewModel.useableResult.
 * onActivityCreated first subscribes to that result and then sets up the recycler, which fetches
 * page 1. Pull-to-refresh and load-more fetch again and set loadMode, so the result handler knows
 * which spinner to stop. Each result pushes member points to the host activity and its data to the
 * adapter. Row taps come back through onValue with a position, which is resolved against the
 * latest result.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.act_point_mine_sub_page.*
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiResult.ticketExchange.TicketExchangeResult
import tw.com.lorvinix.view.ticketExchange.TicketExchange
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R

class PointMineSubPageFragment : Fragment(), IntCallback {
    private val viewModel: TicketExchangeViewModel by inject()
    lateinit var adapter: TicketListAdapter
    /**
     * One-based page number: refresh resets it to 1 and each load-more adds 1.
     */
    var page = 1
    /**
     * 0 is the first load, 1 a refresh and 2 a load-more; setResult reads it to stop the matching
     * indicator.
     */
    var loadMode = 0
    companion object {
        fun newInstance(): PointMineSubPageFragment {
            val pointMineSubPageFragment = PointMineSubPageFragment()
            val args = Bundle()
            pointMineSubPageFragment.arguments = args
            return pointMineSubPageFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.act_point_mine_sub_page, container, false)
    }


    private fun onTicketResult(it: TicketExchangeResult) {
        updateMemberPoints(it)
        setResult(it)
    }

    private fun setupRecycler() {
        // The first request goes out before the adapter exists; its result reaches the observer
        // that onActivityCreated registered earlier.
        viewModel.fetchUseableTickets(page)
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        point_mine_sub_page_recycler.layoutManager = mLayoutManager

        // Starts with an empty list and needs the host to be a PublicActivity; this fragment is
        // passed as the IntCallback that receives row taps.
        adapter = TicketListAdapter(activity as PublicActivity, arrayListOf(), this)
        point_mine_sub_page_recycler.adapter = adapter
        point_mine_sub_page_recycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                loadMode = 1
                page = 1
                viewModel.fetchUseableTickets(page)
            }

            override fun onLoadMore() {
                loadMode = 2
                page += 1
                viewModel.fetchUseableTickets(page)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is registered before setupRecycler starts the first fetch.
        observeResult()
        setupRecycler()
    }

    private fun observeResult() {
        // Bound to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.useableResult.observe(viewLifecycleOwner) { onTicketResult(it) }
    }

    override fun onValue(position: Int) {
        // The most recent page result, the same list the adapter was last given.
        val value = viewModel.useableResult.value
        if (value != null) {
            showMemberPoint(value, position)
        }
    }

    private fun showMemberPoint(it: TicketExchangeResult, pos: Int) {
        val activity = activity
        // Guards the index: with 3 tickets, pos 3 or above does nothing.
        if (!it.data.isEmpty() && it.data.size > pos) {
            // A ticket whose isLock is "0" opens by its id and type; any other value shows the
            // popup built from meta.
            if (it.data[pos].isLock == "0") {
                (activity as? TicketExchange)?.openTicketExchangeItem(
                    it.data[pos].id,
                    it.data[pos].type
                )
            } else {
                (activity as? TicketExchange)?.showPopup(it.meta)
            }
        }
    }

    private fun updateMemberPoints(it: TicketExchangeResult) {
        val activity = activity
        (activity as? TicketExchange)?.showMemberPoint(it.meta.memberPoints)
    }

    private fun setResult(it: TicketExchangeResult) {
        // The shimmer placeholder is hidden on any result, including errors.
        point_mine_sub_page_shemmer.visibility = View.GONE
        // loadMode 0, the first load, stops neither indicator.
        when (loadMode) {
            1 -> {
                point_mine_sub_page_recycler.refreshComplete()
            }
            2 -> {
                point_mine_sub_page_recycler.loadMoreComplete()
            }
        }
        if (it.statusCode == "200") {
            try {
                // mData is set to this result's list whatever the page number.
                adapter.mData = it.data
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                // the message is only built, not shown
                "e:" + e
            }
        } else {
            // A non-200 status shows the server message centered, unless the message is empty.
            if (it.message != "") ToastHelper.getInstance().showCenteredMessage(
                requireContext(),
                it.message
            )
        }
    }

}

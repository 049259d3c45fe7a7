/*
 * Shows a paged list of point logs in an XRecyclerView. onViewCreated first runs setupRecycler,
 * which requests page 1, attaches the adapter and sets the refresh and load-more listeners. It
 * then runs observeData, which handles every result from the view model. Each result stops the
 * matching pull indicator, hides the shimmer placeholder and is passed to a PointMine host
 * activity. Items reach the adapter only on status "200".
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
import tw.com.lorvinix.model.data.callApiResult.pointMine.PointLogs
import tw.com.lorvinix.model.data.callApiResult.pointMine.PointMineResult
import tw.com.lorvinix.view.pointMine.PointMine
import tw.com.fenrilor.PublicActivity

class PointMineFragment : Fragment() {
    private val viewModel: PointMineViewModel by inject()
    lateinit var adapter: PointLogAdapter
    /**
     * currentPage is not a page number. It is 0 on the first load, 1 after pull-to-refresh and 2
     * after load-more, and the observer uses it to pick which indicator to stop.
     */
    var currentPage: Int = 0
    var requestPage: Int = 1

    fun setupRecycler() {
        // This fetch is issued before observeData registers its observer. LiveData still hands the
        // observer its latest value once it becomes active.
        viewModel.fetchExchangeList(requestPage)
        requireView().findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        adapter = PointLogAdapter(activity as PublicActivity, ArrayList<PointLogs>(), "1")
        requireView().findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).adapter = adapter

        requireView().findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                currentPage = 1
                requestPage = 1
                viewModel.fetchExchangeList(requestPage)
            }
            override fun onLoadMore() {
                currentPage = 2
                // Each load-more asks for the next page, for example 1, then 2, then 3. A refresh
                // resets requestPage to 1.
                requestPage++
                viewModel.fetchExchangeList(requestPage)
            }
        })
    }

    fun observeData() {
        viewModel.exchangeResult.observe(viewLifecycleOwner) { result ->
            when (currentPage) {
                1 -> requireView().findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).refreshComplete()
                2 -> requireView().findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler).loadMoreComplete()
            }

            requireView().findViewById<ShimmerFrameLayout>(R.id.point_mine_sub_page_shemmer).visibility = View.GONE
            notifyParent(result)

            // On any status other than "200", the adapter is left unchanged and a toast appears
            // only if the message is non-empty.
            if (result.statusCode == "200") {
                adapter.setItems(result.data)
                adapter.notifyDataSetChanged()
            }else if (result.message != "") {
                ToastHelper.getInstance().showCenteredMessage(requireContext(), result.message)
            }
        }
    }

    fun notifyParent(result: PointMineResult) {
        // The result reaches the activity only when the host is a PointMine. Any other host just
        // gets the list.
        if (activity is PointMine) {
            (activity as PointMine).showPointInfo(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_point_mine_recycler, container, false)
    }

    companion object {
        fun newInstance() = PointMineFragment().apply {
            // The fragment reads no arguments, so the Bundle is empty.
            arguments = Bundle().apply { }
        }
    }
}

/*
 * Shows the points earned in an XRecyclerView, and one observer of obtainResult handles every
 * answer. The first fetch asks for page 1, pull-to-refresh asks for page 1 again, and load-more
 * asks for the next page. The mode in currentPage tells the observer whether to end a refresh or a
 * load-more. Each answer hides the shimmer and hands the result to PointMine; on status "200" it
 * also passes the data to the adapter.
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
import tw.com.lorvinix.view.pointMine.PointMine

/**
 * PointMine's first page: the points earned, paged like PointMineFragment's points used.
 */
class PointGainFragment : Fragment() {
    private val viewModel: PointMineViewModel by inject()
    lateinit var adapter: PointLogAdapter
    // 0 first load, 1 refresh, 2 load more
    var currentPage: Int = 0
    /**
     * Grows by one on each load-more and goes back to 1 only on refresh.
     */
    var requestPage: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_point_mine_recycler, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        adapter = PointLogAdapter(activity as PublicActivity, ArrayList(), "0")
        recycler.adapter = adapter
        recycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                currentPage = 1
                requestPage = 1
                viewModel.fetchObtainList(requestPage)
            }

            override fun onLoadMore() {
                currentPage = 2
                requestPage++
                viewModel.fetchObtainList(requestPage)
            }
        })
        // Tied to the view's lifecycle, so answers stop arriving once the view is destroyed.
        viewModel.obtainResult.observe(viewLifecycleOwner) { result ->
            when (currentPage) {
                // A first load, mode 0, ends neither indicator because none was started.
                1 -> recycler.refreshComplete()
                2 -> recycler.loadMoreComplete()
            }
            view.findViewById<ShimmerFrameLayout>(R.id.point_mine_sub_page_shemmer).visibility = View.GONE
            (activity as? PointMine)?.showPointInfo(result)
            // Any other status shows the server's message centered, unless it is empty, and the
            // list keeps its rows.
            if (result.statusCode == "200") {
                adapter.setItems(result.data)
                adapter.notifyDataSetChanged()
            } else if (result.message != "") {
                ToastHelper.getInstance().showCenteredMessage(requireContext(), result.message)
            }
        }
        // Runs after the listener and observer are set, so the first answer is handled in mode 0.
        viewModel.fetchObtainList(requestPage)
    }
}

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

/**
 * The "obtained points" tab of PointMine: the paged list of point logs of type obtain, beside
 * PointMineFragment's exchange tab.
 */
class PointOtherFragment : Fragment() {
    private val viewModel: PointMineViewModel by inject()
    lateinit var adapter: PointLogAdapter
    /**
     * 0 on the first load, 1 while refreshing and 2 while loading more.
     */
    var currentPage: Int = 0
    var requestPage: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_point_mine_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<XRecyclerView>(R.id.point_mine_sub_page_recycler)
        recycler.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        adapter = PointLogAdapter(activity as PublicActivity, ArrayList<PointLogs>(), "0")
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

        viewModel.obtainResult.observe(viewLifecycleOwner) { result ->
            when (currentPage) {
                1 -> recycler.refreshComplete()
                2 -> recycler.loadMoreComplete()
            }
            view.findViewById<ShimmerFrameLayout>(R.id.point_mine_sub_page_shemmer).visibility = View.GONE
            notifyParent(result)
            if (result.statusCode == "200") {
                adapter.items = result.data
            } else if (result.message != "") {
                ToastHelper.getInstance().showCenteredMessage(requireContext(), result.message)
            }
        }
        viewModel.fetchObtainList(requestPage)
    }

    fun notifyParent(result: PointMineResult) {
        // Only a PointMine host shows the point totals.
        if (activity is PointMine) {
            (activity as PointMine).showPointInfo(result)
        }
    }

    companion object {
        fun newInstance() = PointOtherFragment()
    }
}

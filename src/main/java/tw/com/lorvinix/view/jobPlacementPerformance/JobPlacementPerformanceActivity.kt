/*
 * Shows a paged list of JobPlacementModel items in an XRecyclerView, loaded through
 * JobAdViewModel. requestType and page are shared state: initData records them before each
 * request, and the LiveData observers read them. The observers use them to decide which loading
 * indicator to stop and whether to replace or append items. Type 0 is the first load, 1 a
 * load-more and 2 a pull-to-refresh. initViews sets up the adapter and observers before it issues
 * the first request.
 */
package tw.com.lorvinix.view.jobPlacementPerformance

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiResult.jobPlacement.JobPlacementModel
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.JobAdViewModel
import unnamed.JobPlacementAdapter
import tw.com.fenrilor.databinding.JobPlacementPerformanceBinding
import unnamed.PerformanceSheetDialog

class JobPlacementPerformanceActivity : BaseActivity<JobPlacementPerformanceBinding>() {

    private val viewModel: JobAdViewModel by inject()
    private var requestType = 0
    private val adapter: JobPlacementAdapter by lazy { JobPlacementAdapter() }
    private var page = 1

    override fun initExtras(bundle: Bundle?) {
    }

    override fun initIntentData() {
    }

    private fun initData(requestType: Int, page: Int) {
        // Both fields are stored before the request, because the observers read them when the
        // response arrives.
        this.requestType = requestType
        this.page = page
        viewModel.loadTopExposureGain(page)
    }

    private fun exitTime() {
        this@JobPlacementPerformanceActivity.finish()
        showMessageResource(1)
    }

    private fun initAdapter() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@JobPlacementPerformanceActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@JobPlacementPerformanceActivity.adapter
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    // A refresh always restarts at page 1, so its result replaces the list.
                    initData(2, 1)
                }

                override fun onLoadMore() {
                    // page is advanced first; initData then stores that same value again.
                    page++
                    initData(1, page)
                }
            })
        }
    }

    private fun initObservables() {
        // On failure only the matching indicator is stopped, and a failed first load (type 0)
        // changes nothing on screen.
        viewModel.errorExceptionLiveData.observe(this) {
            when (requestType) {
                1 -> binding.recyclerView.loadMoreComplete()
                2 -> binding.recyclerView.refreshComplete()
            }
        }
        viewModel.jobTopExposureGainLiveData.observe(this) {
            when (requestType) {
                1 -> binding.recyclerView.loadMoreComplete()
                2 -> binding.recyclerView.refreshComplete()
            }

            if (it.status_code != null && it.status_code == 200) {
                // A zero count only matters on the first load, where setTitleEvent hides or shows
                // the list. Empty refresh or load-more responses leave the list as it is.
                if (it.meta?.pagination?.count == 0) {
                    if (requestType == 0) {
                        binding.recyclerView.loadMoreComplete()
                        setTitleEvent(it.data.orEmpty())
                    }
                } else {
                    // Example: the first load or a refresh (page 1) replaces the items, while a
                    // load-more for page 3 appends page 3's data to the end.
                    if (page == 1) {
                        setTitleEvent(it.data.orEmpty())
                    } else {
                        it.data?.let { data -> adapter.items += data }
                    }
                }
            } else {
                // Any non-200 status hides the whole list, whatever the request type.
                binding.recyclerView.visibility = View.GONE
            }

        }
    }

    private fun setTitleEvent(list: List<JobPlacementModel>) {
        // An empty list hides the view instead of showing an empty adapter; otherwise the items
        // are replaced.
        if (list.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else{
            binding.recyclerView.visibility = View.VISIBLE
            adapter.items = list
        }
    }

    override fun initListeners() {
        binding.backButton.setOnClickListener { exitTime() }
        binding.infoButton.setOnClickListener { showBottomSheetFragmentDialog() }
    }

    override fun initViews() {
        initAdapter()
        initObservables()
        initData(0, page)
    }

    override fun initState() {
        checkPermissions()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key goes through exitTime like the back button. It returns true, so
        // the default back handling does not also run.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitTime()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun showBottomSheetFragmentDialog() {
        val bottomSheetFragment = PerformanceSheetDialog()
        bottomSheetFragment.show(supportFragmentManager, "MyBottomSheetDialogFragment")
    }
}

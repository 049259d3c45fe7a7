/*
 * Shows a paged list of collected jobs in an XRecyclerView and lets each row toggle its collected
 * state. onCreate registers observers on the view model's list and action LiveData, asks for page
 * 1, then attaches the pull-to-refresh and load-more listeners. List results go to
 * renderCollectList, which sets the title, ends the refresh or load-more spinner chosen by
 * pageIndex, and fills the companion collectJobList that the adapter reads. Row taps go through
 * onDetail to collectAction, and results come back through postCollectResult, which swaps the icon
 * and hides the row spinner 200 ms later.
 */
package tw.com.lorvinix.view.collectJob

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobActionResult
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobResultData
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobResultListData
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.CollectJobViewModel
import unnamed.ItemListener
import unnamed.ShareNothingView
import unnamed.ToastHelper
import unnamed.ViewIds
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CollectJobNew : PublicActivity(), ItemListener {

    /**
     * Resolved through Koin once, on first access, and reused after that.
     */
    private val collectJobViewModel: CollectJobViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<CollectJobViewModel>()
    }

    lateinit var collectJobRecyclerAdapter: CollectJobAdapter
    /**
     * Set in onCreate so the first onResume skips the reload that onCreate has already started.
     */
    var justCreated = false
    lateinit var shareNothing: ShareNothingView
    // 0 while refreshing, 1 while loading more
    var pageIndex = 0
    /**
     * Checked in onResume; when true, the adapter is redrawn once and the flag is cleared.
     */
    var needsRefresh = false

    fun getViewModel(): CollectJobViewModel = collectJobViewModel

    /**
     * Page numbers passed here start at 1.
     */
    fun fetchPage(i: Int) = getViewModel().loadPage(i)

    fun initShareNothing() {
        shareNothing = ShareNothingView(this, findViewById(R.id.include_job_share_nothing), 2)
    }

    fun scheduleShareNothingInit() {
        // Creates the empty-state view 100 ms later on the looper of the calling thread.
        Handler().postDelayed({ initShareNothing() }, 100)
    }

    fun setupRecycler() {
        findViewById<XRecyclerView>(ViewIds.collect_job_recycler_list).apply {
            layoutManager = LinearLayoutManager(this@CollectJobNew)
            // The adapter keeps a reference to the shared companion list, so later pages change
            // that same list in place.
            collectJobRecyclerAdapter = CollectJobAdapter(this@CollectJobNew, collectJobList)
            collectJobRecyclerAdapter.setItemListener(this@CollectJobNew)
            adapter = collectJobRecyclerAdapter
        }
    }

    fun setupLoadingListener() {
        findViewById<XRecyclerView>(ViewIds.collect_job_recycler_list).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Recorded before the request so renderCollectList can pick refreshComplete over
                // loadMoreComplete when the result arrives.
                pageIndex = 0
                viewModelOf(this@CollectJobNew).loadPage(1)
            }

            override fun onLoadMore() {
                pageIndex = 1
                viewModelOf(this@CollectJobNew).loadNextPage()
            }
        })
    }

    fun observeViewModel() {
        // Both observers are tied to this activity's lifecycle.
        getViewModel().getActionLiveData().observe(this) { postCollectResult(this, it) }
        getViewModel().getListLiveData().observe(this) { renderCollectList(this, it) }
    }

    override fun onCollect(jobId: String) {}

    /**
     * Shows the row's spinner and hides its icon until resetCollectLoading reverses it; when
     * getItem returns null for the position, the change is skipped.
     */
    override fun onDetail(jobId: String, position: Int) {
        collectJobRecyclerAdapter.getItem(position)?.linCollectLoding?.visibility = View.VISIBLE
        collectJobRecyclerAdapter.getItem(position)?.imgCollectIcon?.visibility = View.GONE
        getViewModel().collectAction(jobId, position)
    }

    fun initViews() {
        titleView.text = "收藏"
        backButton.visibility = View.INVISIBLE
        findViewById<XRecyclerView>(ViewIds.collect_job_recycler_list).setLoadingMoreProgressStyle(4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are attached before the first fetch. The adapter is not created here;
        // renderCollectList creates it when the first non-empty page arrives.
        setupPage(2131492903)
        justCreated = true
        observeViewModel()
        initViews()
        fetchPage(1)
        setupLoadingListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<XRecyclerView>(ViewIds.collect_job_recycler_list)?.destroy()
    }

    override fun onResume() {
        super.onResume()
        applyParentWindowStyleDark()
        (parent as MainTabActivity).updateBadges()
        if (justCreated) {
            justCreated = false
        } else if (MainTabActivity.tabChanged || PublicActivity.isLoggedOut) {
            // Reload after a tab change or a sign-out
            MainTabActivity.tabChanged = false
            PublicActivity.isLoggedOut = false
            // Load-more stays off during the reload until renderCollectList turns it back on for a
            // page that has more data.
            findViewById<XRecyclerView>(ViewIds.collect_job_recycler_list).setLoadingMoreEnabled(false)
            fetchPage(1)
        }
        if (needsRefresh) {
            needsRefresh = false
            collectJobRecyclerAdapter.notifyDataSetChanged()
        }
        // The first resume schedules creation; later resumes refresh the view once it exists.
        if (::shareNothing.isInitialized) {
            shareNothing.refresh()
        } else {
            scheduleShareNothingInit()
        }
    }

    companion object {
        /**
         * One list shared by every instance of this activity.
         */
        var collectJobList = ArrayList<CollectJobResultData>()

        fun viewModelOf(cjn: CollectJobNew) = cjn.getViewModel()

        fun postCollectResult(cjn: CollectJobNew, result: CollectJobActionResult) {
            cjn.runOnUiThread { applyCollectResult(cjn, result) }
        }

        fun applyCollectResult(cjn: CollectJobNew, result: CollectJobActionResult) {
            // Toggles the job: an id that is already collected is removed and gets the first icon,
            // otherwise it is added and gets the second.
            if (cjn.isCollectContaining(result.jobId)) {
                cjn.removeCollectId(result.jobId)
                cjn.collectJobRecyclerAdapter.getItem(result.pos)?.imgCollectIcon?.setImageResource(2131231360)
            } else {
                cjn.appendCollectId(result.jobId)
                cjn.collectJobRecyclerAdapter.getItem(result.pos)?.imgCollectIcon?.setImageResource(2131231362)
            }
            // After 200 ms the row spinner is hidden and the icon shown again.
            Handler().postDelayed({ resetCollectLoading(cjn, result) }, 200)
        }

        fun resetCollectLoading(cjn: CollectJobNew, result: CollectJobActionResult) {
            cjn.collectJobRecyclerAdapter.getItem(result.pos)?.linCollectLoding?.visibility = View.GONE
            cjn.collectJobRecyclerAdapter.getItem(result.pos)?.imgCollectIcon?.visibility = View.VISIBLE
        }

        fun renderCollectList(cjn: CollectJobNew, data: CollectJobResultListData) {
            // A total of 0 shows the bare title; a total of 5 gives "5筆收藏".
            if (data.total == 0) cjn.titleView.text = "收藏" else cjn.titleView.text = "${data.total}筆收藏"
            if (cjn.pageIndex == 0) cjn.findViewById<XRecyclerView>(ViewIds.collect_job_recycler_list).refreshComplete()
            else cjn.findViewById<XRecyclerView>(ViewIds.collect_job_recycler_list).loadMoreComplete()

            if (data.listData.isNotEmpty()) {
                // Before the first page the adapter does not exist, so the list is replaced and
                // setupRecycler builds the adapter over it. Later pages refill the existing list
                // object that the adapter already holds.
                if (cjn::collectJobRecyclerAdapter.isInitialized) {
                    val rows = ArrayList(data.listData)
                    collectJobList.clear()
                    collectJobList.addAll(rows)
                    cjn.collectJobRecyclerAdapter.notifyDataSetChanged()
                } else {
                    collectJobList = data.listData
                    cjn.setupRecycler()
                }
                // When the server reports no more data, a toast is shown and load-more is turned
                // off.
                if (data.isNoMoreData) {
                    ToastHelper.getInstance().showCenteredMessage(cjn.cont, "已經沒有更多了")
                    cjn.findViewById<XRecyclerView>(ViewIds.collect_job_recycler_list).setLoadingMoreEnabled(false)
                } else {
                    cjn.findViewById<XRecyclerView>(ViewIds.collect_job_recycler_list).setLoadingMoreEnabled(true)
                }
                cjn.findViewById<RelativeLayout>(ViewIds.collect_job_nothing).visibility = View.GONE
            } else {
                // An empty page leaves the list unchanged and only shows the empty-state layout.
                cjn.findViewById<RelativeLayout>(ViewIds.collect_job_nothing).visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Shows a paged list of online tasks in an XRecyclerView, fed by a view model's LiveData, with a
 * banner ad controller and impression tracking that follow scroll position. loadPage stores the
 * load type (0 first load or resume, 1 load more, 2 refresh) and the page number, then asks
 * caseJobViewModel for that page. Results come back through observeViewModel to onCaseJobsLoaded
 * or onLoadingEvent, which read loadType to close the matching list spinner. Scrolling updates
 * lastVisibleItem, which drives the ad state and decides whether the first task's megaPhone
 * impression is recorded or stopped. publicActivity must be set before initViews, and initViews
 * must run before onResume touches mBannerAd.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.fragment_case_jobs_list.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.MegaPhone
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem
import tw.com.lorvinix.view.caseJobList.CaseJobViewPager
import tw.com.fenrilor.R
import tw.com.beldelix.RecyclerViewInterceptLinearLayoutManager

class CaseJobListFragment2 : Fragment(), CaseJobCallback {
    private lateinit var publicActivity: CaseJobViewPager
    lateinit var caseOnlineAdapter: MissionAdapter
    /**
     * Page last requested; load more raises it before the request and a failed load more lowers it
     * again.
     */
    private var pageNumber = 1
    /**
     * Set by loadPage and read by the result handlers to know which spinner to finish: 0 first
     * load or resume, 1 load more, 2 refresh.
     */
    var loadType = 0
    /**
     * Last visible adapter position from the scroll listener; it starts at 0, so before any scroll
     * the first impression is recorded.
     */
    private var lastVisibleItem = 0

    private lateinit var mBannerAd: BannerAdController
    private lateinit var controlImpression: ImpressionController

    private val caseJobViewModel: PointMissionCenterViewModel by inject()

    private val parentViewModel: MainViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_case_jobs_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fetched first because initViews builds the ad controller and adapter from it.
        publicActivity = getPubActivity()
        initViews()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        mBannerAd.pause()
    }

    override fun onResume() {
        super.onResume()
        try {
            mBannerAd.setListMode(false)
            mBannerAd.resume()

            // Every resume reloads page 1, but the progress dialog shows only while needsReload is
            // still true, that is on the first resume, since loadPage clears it.
            loadPage(0, 1, needsReload)
            // Stopping before recording restarts impression tracking from the current
            // lastVisibleItem.
            stopImpressions()
            recordImpressions()
        } catch (e: Exception) {
            // Any failure here, such as a lateinit field not yet set, is printed and skipped, and
            // the tracking event below is still sent.
            e.printStackTrace()
        }
        //本頁追蹤 : 狀態
        publicActivity.trackEventWithScreen("online_caselist_view", "線上任務頁")
    }

    /**
        init views
     */
    private fun initViews() {
        //廣告
        mBannerAd = BannerAdController(publicActivity)
        //controlImpression
        controlImpression = ImpressionController(parentViewModel)
        //adapter
        caseOnlineAdapter = MissionAdapter(this, publicActivity, mBannerAd)

        caseOnlineList_recycler_list.layoutManager = RecyclerViewInterceptLinearLayoutManager(requireContext())
        caseOnlineList_recycler_list.adapter = caseOnlineAdapter
        caseOnlineList_recycler_list.addOnScrollListener(createScrollListener())
        caseOnlineList_recycler_list.setLoadingListener(object : XRecyclerView.LoadingListener {
            override
            // Pull-to-refresh goes back to page 1 with the progress dialog.
            fun onRefresh() {
                // 2: refresh
                loadPage(2, 1)
            }

            override
            fun onLoadMore() {
                // Example: with page 2 shown this requests page 3; if it fails, onLoadingEvent
                // sets pageNumber back to 2.
                pageNumber++
                // 1: load more
                loadPage(1, pageNumber, false)
            }
        })
    }

    /**
        ScrollListener
     */
    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override
            fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires the layout manager set in initViews to be a
                // LinearLayoutManager.
                lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // Example: last visible position 5 calls setScrollState(5); position 1 calls
                // setStateAndStart(1).
                if (lastVisibleItem > 2) {
                    //廣告
                    mBannerAd.setScrollState(lastVisibleItem)
                } else {
                    mBannerAd.setStateAndStart(lastVisibleItem)
                }

                // Uses the same boundary as the ad branch above: positions below 3 record, 3 and
                // above stop.
                recordImpressions()
            }
        }
    }

    /**
        observeViewModel
     */
    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so the observers end with the fragment's view.
        caseJobViewModel.pointMissionTaskResult.observe(viewLifecycleOwner, Observer {
            onCaseJobsLoaded(it)
        })
        caseJobViewModel.errorExceptionLiveData.observe(viewLifecycleOwner, Observer {
            onLoadingEvent(it)
        })
    }

    /**
        open the given link
     */
    override fun onLoadSuccess(businessId: String) {
        // Empty ids are ignored.
        if(businessId != null && businessId.isNotEmpty()) {
            DeepLinkHandler().openDeepLinkString(requireContext(), businessId, true)
        }
    }

    /**
     * clickMegaPhone
     */
    override fun onMegaPhoneLoaded(megapohone: MegaPhone) {
        if(megapohone == null) return

        // The click is recorded only once initViews has built the controller, and even when there
        // is no link to open.
        if (::controlImpression.isInitialized) {
            controlImpression.recordClick(megapohone)
        }
        if(megapohone.action_link != null && megapohone.action_link!!.isNotEmpty()) {
            DeepLinkHandler().openDeepLinkString(requireContext(), megapohone.action_link!!, true)
        }
    }

    override fun onItemChanged(jobKey: String, itempotision: Int) {

    }

    override fun onLoadError(jobKey: String) {

    }

    /**
        loadPage
     */
    private fun loadPage(type: Int, pageNum: Int, showloading: Boolean = true) {
        if (showloading) {
            publicActivity.showProgress(requireActivity(), "讀取中")
        }
        loadType = type
        pageNumber = pageNum

        needsReload = false
        // The result arrives later through pointMissionTaskResult or errorExceptionLiveData.
        caseJobViewModel.loadOnlineTasks(pageNumber)
    }

    /**
        recordImpressions
     */
    private fun recordImpressions() {
        if (lastVisibleItem < 3) {
            recordFirstImpression()
        } else {
            stopImpressions()
        }
    }

    /**
    stopImpressions
     */
    fun stopImpressions() {
        if (::controlImpression.isInitialized) {
            controlImpression.stop()
        }
    }

    private fun recordFirstImpression() {
        // These guards let the call run before initViews without a lateinit exception.
        if (!::caseOnlineAdapter.isInitialized) return
        if (!::controlImpression.isInitialized) return

        // An empty list records no impression.
        if(caseOnlineAdapter.tasks.size > 0) {
            controlImpression.recordFirst(caseOnlineAdapter.tasks[0].megaPhone)
        }
    }

    /**
        onCaseJobsLoaded
     */
    private fun onCaseJobsLoaded(model: SuccessResponseModel<List<TasksItem>>) {
        // 1: load more, 2: refresh
        if (loadType == 1) {
            caseOnlineList_recycler_list.loadMoreComplete()
        } else if (loadType == 2) {
            caseOnlineList_recycler_list.refreshComplete()
        }

        // Missing meta or pagination counts as 0.
        val count = model.meta?.pagination?.count ?: 0
        // A zero count turns off load more; a first load still puts whatever data came back into
        // the adapter, while other loads only redraw the current tasks.
        if (count == 0) {
            // 0: first load
            if (loadType == 0) {
                caseOnlineList_recycler_list.loadMoreComplete()

                model.data?.let {
                    caseOnlineAdapter.tasks = it.toMutableList()
                }

                caseOnlineList_recycler_list.setLoadingMoreEnabled(false)
            } else {
                caseOnlineAdapter.notifyDataSetChanged()
                caseOnlineList_recycler_list.setLoadingMoreEnabled(false)
            }
        } else {
            caseOnlineList_recycler_list.setLoadingMoreEnabled(true)

            // Page 1 replaces the list (first load or refresh); later pages append, e.g. page 3
            // from load more goes through addTasks.
            val size = model.data?.size ?: 0
            if (size > 0) {
                if (pageNumber == 1) {
                    model.data?.let {
                        caseOnlineAdapter.tasks = it.toMutableList()
                    }
                } else {
                    model.data?.let {
                        caseOnlineAdapter.addTasks(it)
                    }
                }
            }
        }

        // Dismissed on every result, even when no dialog was shown.
        publicActivity.dismissProgress()
    }

    private fun onLoadingEvent(errorModel: ErrorModel) {
        // Errors end a pending load more or refresh, close the progress dialog and keep the tasks.
        if (loadType == 1) {
            caseOnlineList_recycler_list.loadMoreComplete()
            // So the next load more asks for the same page again.
            pageNumber--
        } else if (loadType == 2) {
            caseOnlineList_recycler_list.refreshComplete()
        }
        publicActivity.dismissProgress()
    }

    /**
     * True only until the first loadPage call.
     */
    private var needsReload = true

    companion object {
        /**
         * Sets publicActivity directly; if the system recreates the fragment this field is unset
         * and getPubActivity falls back to the host activity.
         */
        fun newInstance(pubAct: CaseJobViewPager): CaseJobListFragment2 {
            CaseJobListFragment2()
            val adf = CaseJobListFragment2()
            adf.publicActivity = pubAct
            adf.arguments = Bundle()
            return adf
        }
    }

    fun getPubActivity(): CaseJobViewPager {
        if (!::publicActivity.isInitialized)
            // The cast assumes the host activity is a CaseJobViewPager.
            publicActivity = activity as CaseJobViewPager
        return publicActivity
    }
}

package tw.com.fenrilor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.json.JSONObject
import tw.com.fenrilor.ModelItem.PartJobListItem
import unnamed.ApiCallback
import unnamed.AppConfigPresenter
import unnamed.ApiRequest
import unnamed.BannerAdController
import unnamed.BasePanel
import unnamed.JobListAdapter
import unnamed.SearchFilterManager
import unnamed.SearchFilterPanel
import unnamed.SearchMenuPanel

/**
 * The worker's job-list tab: the open jobs ("jobs"), page by page, narrowed by the area panel
 * (SearchMenuPanel) and the filter panel (SearchFilterPanel, with the keyword). The list opens with
 * the offer to save the search as a subscription and the banner ads; a search that finds nothing
 * shows the nothing row. MainTabActivity tells it when the search filter changed.
 */
class PartJobList2 : PublicActivity(), BasePanel.Listener, XRecyclerView.LoadingListener {
    private val items = ArrayList<PartJobListItem>()
    private lateinit var conditions: SearchFilterManager
    private lateinit var menuPanel: SearchMenuPanel
    private lateinit var filterPanel: SearchFilterPanel
    private lateinit var adapter: JobListAdapter
    private lateinit var recycler: XRecyclerView
    private var page = 1
    private var totalPages = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageId = R.layout.part_job_list2
        setContentView(pageId)
        isPartJobList2Open = true
        // The panels' lists (basic_info, which the area panel reads 1.5 s on) and the saved subscription (check_app).
        AppConfigPresenter(this).reload()

        // The conditions of the last search (the "locsel" prefs) fill both panels.
        conditions = SearchFilterManager(this)
        conditions.restoreSelections()
        menuPanel = SearchMenuPanel(this, conditions)
        filterPanel = SearchFilterPanel(this, conditions)
        conditions.setKeywordEdit(filterPanel.keywordInput)
        menuPanel.listener = this
        filterPanel.listener = this

        adapter = JobListAdapter(this, items, BannerAdController(this), conditions)
        recycler = findViewById(R.id.part_job_list_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        recycler.setLoadingListener(this)

        findViewById<View>(R.id.part_job_list_txtv_area).setOnClickListener { showPanel(menuPanel, filterPanel) }
        findViewById<View>(R.id.part_job_list_txtv_filter).setOnClickListener { showPanel(filterPanel, menuPanel) }
        loadJobs(1)
    }

    override fun onResume() {
        super.onResume()
        // Screens that change what the list shows (a job posted, applied for, ...) ask for a fresh one through "relo".
        if (getPref("joblist", "relo") == "yes") {
            putStringPref("joblist", "relo", "no")
            loadJobs(1)
        }
    }

    private fun showPanel(panel: BasePanel, other: BasePanel) {
        other.setPanelShown(false)
        panel.setPanelShown(!panel.isPanelShown())
    }

    /** One page of the jobs that meet the conditions of both panels; the distance is measured from the lat/lng prefs. */
    private fun loadJobs(page: Int) {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["area"] = conditions.getValueByKey("cd")
        params["job_type"] = conditions.getValueByKey("ab")
        params["salary"] = conditions.getValueByKey("ak")
        params["distance"] = conditions.getValueByKey("scope")
        params["work_shift"] = conditions.getValueByKey("an")
        params["job_updated"] = conditions.getValueByKey("al")
        params["tags"] = conditions.getValueByKey("cf")
        params["keyword"] = conditions.getValueByKey("ad")
        params["lat"] = getPref("public", "lat")
        params["lng"] = getPref("public", "lng")
        ApiRequest(this, params, "jobs", "get", object : ApiCallback {
            override fun onSuccess(response: JSONObject) {
                showJobs(page, response)
            }

            // A refused or lost answer keeps the rows shown.
            override fun onError(response: JSONObject) {
                stopLoading()
            }

            override fun onFailure(response: JSONObject) {
                stopLoading()
            }
        })
    }

    private fun showJobs(page: Int, response: JSONObject) {
        val jobs = response.optJSONArray("data")
        if (page == 1) {
            items.clear()
            // The subscription offer (hidden while the search is empty or already saved), then the banner ads.
            items.add(cell(6))
            items.add(cell(5))
        }
        for (i in 0 until (jobs?.length() ?: 0)) {
            items.add(PartJobListItem().apply { setJobData(jobs!!.optJSONObject(i)) })
        }
        if (page == 1 && (jobs == null || jobs.length() == 0)) {
            items.add(cell(8))
        }
        this.page = page
        totalPages = response.optJSONObject("meta")?.optJSONObject("pagination")?.optInt("total_pages") ?: page
        stopLoading()
        adapter.notifyDataSetChanged()
    }

    private fun stopLoading() {
        recycler.loadMoreComplete()
        recycler.refreshComplete()
    }

    private fun cell(type: Int) = PartJobListItem().apply { cellType = type }

    override fun onRefresh() {
        loadJobs(1)
    }

    override fun onLoadMore() {
        if (page < totalPages) loadJobs(page + 1) else recycler.loadMoreComplete()
    }

    /** A panel's confirm (or close) keeps its conditions and lists the jobs anew. */
    override fun onConfirm(panelType: Int) {
        menuPanel.setPanelShown(false)
        filterPanel.setPanelShown(false)
        conditions.saveSelections()
        loadJobs(1)
    }

    override fun onClose(panelType: Int) {
        onConfirm(panelType)
    }

    override fun onSelectionChanged(panelType: Int) {}

    override fun onExpand(panelType: Int) {}

    override fun onFilterUpdated() {
        putStringPref("joblist", "relo", "yes")
    }

    fun trackFilterModeView() {
        trackEvent("joblist_filter_view")
    }
}

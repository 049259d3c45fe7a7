/*
 * Keeps the paging and mode state here and leaves the loaded rows to ContactInstantPresenter.
 * showMode swaps in an adapter over the presenter's list for that mode, and reload asks for page
 * 1. The scroll listener asks for later pages while the presenter's total exceeds the rows held.
 * The loading flag, set before each request and cleared in onRecordsLoaded or onError, stops
 * scroll events from stacking requests. Every request carries the current mode, filters and jobId,
 * so a change to any of them is followed by reload.
 */
package tw.com.fenrilor

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.fenrilor.contactActivity.ContactFilterActivity
import unnamed.AppPreferences
import unnamed.ContactFilterModel
import unnamed.ContactInstantPresenter
import unnamed.ContactListAdapter
import unnamed.ContactListListener
import unnamed.DialogHelper
import unnamed.HirerJobsAdapter
import unnamed.HirerJobsViewModel
import unnamed.UnreadCountListener

/**
 * The contacts tab (worker and employer footers): the member's conversations, page by page, in four
 * modes ("0" all, "1" applied, "2" interview, "3" work invite) with their unread counts. A tap opens the
 * chat, a long press pins or deletes it; employers filter the list (ContactFilterActivity) and pick the
 * jobs it shows (their jobs from hirer_jobs, kept in HirerJobsDatabase). Screens that
 * change the contact records set [pendingReload] (and [filterResetPending] when the role changed) so the
 * list reloads when shown.
 */
class ContactMainNew : PublicActivity(), ContactListListener {

    /**
     * Holds the rows per mode and the server's total. Adapters and row positions both index into
     * its list for the current mode.
     */
    private lateinit var presenter: ContactInstantPresenter
    private lateinit var adapter: ContactListAdapter
    private lateinit var listView: ListView
    private lateinit var emptyText: TextView
    private lateinit var filterButton: TextView
    private lateinit var modeTabs: List<TextView>
    private lateinit var jobButton: TextView
    private lateinit var jobList: RecyclerView
    private val hirerJobs: HirerJobsViewModel by viewModel()
    private val jobAdapter by lazy { HirerJobsAdapter(this, null) }
    // The picked jobs' ids, comma-separated ("" for all)
    private var jobId = ""
    /**
     * The mode code sent with each request, which is also its tab's index, "0" to "3".
     */
    private var mode = "0"
    /**
     * The last page asked for: reload sets it to 1 and the scroll listener raises it.
     */
    private var page = 1
    /**
     * True while a page request is out, so the scroll listener sends nothing until onRecordsLoaded
     * or onError clears it.
     */
    private var loading = false
    /**
     * Parsed from the filter screen's JSON result; null means no filter is passed.
     */
    private var filters: List<ContactFilterModel>? = null
    // The filter screen's full state and count, handed back to it when it opens again
    private var filterData = ""
    private var filterNumber = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(R.layout.contact_main_new)
        titleView.setText(R.string.contact_title)
        backButton.visibility = View.GONE
        presenter = ContactInstantPresenter(this)
        listView = findViewById(R.id.lvContactMainList)
        emptyText = findViewById(R.id.tvContactMainEmpty)
        filterButton = findViewById(R.id.tvContactMainFilter)
        modeTabs = listOf(R.id.tvContactMainMode0, R.id.tvContactMainMode1, R.id.tvContactMainMode2, R.id.tvContactMainMode3)
            .map { findViewById<TextView>(it) }
        modeTabs.forEachIndexed { i, tab -> tab.setOnClickListener { showMode(i.toString()) } }
        filterButton.setOnClickListener { openFilter() }
        jobButton = findViewById(R.id.tvContactMainJobFilter)
        jobList = findViewById(R.id.rvContactMainJobs)
        jobList.adapter = jobAdapter
        // jobAdapter.data is replaced on each post from the view model.
        hirerJobs.hirerJobsLiveData.observe(this) { jobAdapter.data = it }
        // the first tap lists the jobs to pick, the second shows the picked jobs' conversations
        jobButton.setOnClickListener {
            if (jobList.visibility == View.VISIBLE) {
                jobList.visibility = View.GONE
                // Two picked jobs with keys 12 and 15 give "12,15".
                jobId = jobAdapter.selectedItems.keys.joinToString(",")
                reload()
            } else {
                jobList.visibility = View.VISIBLE
                hirerJobs.fetchHirerJobs()
            }
        }
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // the next page when the last row shows and the server holds more
                if (!loading && total > 0 && first + visible >= total && total < presenter.totalCount) {
                    loading = true
                    page++
                    presenter.loadPage(page, mode, this@ContactMainNew, filters, jobId)
                }
            }
        })
        showMode(mode)
        // The first showMode already loads, so a reload requested before this screen existed is
        // dropped rather than run again in onResume.
        pendingReload = false
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change of user mode shows or hides both buttons on return.
        filterButton.visibility = if (AppPreferences.instance.userMode == "2") View.VISIBLE else View.GONE
        jobButton.visibility = filterButton.visibility
        // Cleared before use so the reset runs once. It drops the filters, the filter screen's
        // state, the picked jobs and the count label, but the list reloads only if pendingReload
        // is also set.
        if (filterResetPending) {
            filterResetPending = false
            filters = null
            filterData = ""
            filterNumber = 0
            jobId = ""
            jobAdapter.clearSelection()
            showFilterCount()
        }
        if (pendingReload) {
            pendingReload = false
            reload()
        }
        // The counts load on every resume. An error leaves the tab labels as they were.
        presenter.loadUnreadCount(object : UnreadCountListener {
            override fun onUnreadCount(total: Int, apply: Int, interview: Int, offer: Int) {
                val labels = listOf(R.string.contact_mode_all, R.string.contact_mode_apply, R.string.contact_mode_interview, R.string.contact_mode_offer)
                listOf(total, apply, interview, offer).forEachIndexed { i, n ->
                    modeTabs[i].text = if (n > 0) "${getString(labels[i])}($n)" else getString(labels[i])
                }
            }

            override fun onError() {}
        })
    }

    /** Lists the mode's conversations, loaded anew. */
    private fun showMode(newMode: String) {
        mode = newMode
        // A new adapter per mode over the presenter's list for that mode. The click handlers read
        // the row's position back from the view's tag.
        adapter = ContactListAdapter(this, presenter.getItems(mode))
        adapter.setItemRowClick { v -> openChat(v.tag as Int) }
        adapter.setmItemRowLongClick { v -> showRowMenu(v.tag as Int); true }
        listView.adapter = adapter
        // Page 1 is asked for after the adapter is set, so the loaded rows reach the adapter on
        // screen.
        reload()
    }

    private fun reload() {
        // Set before the request, so scrolling can't ask for page 2 while page 1 is still out.
        loading = true
        page = 1
        presenter.loadPage(page, mode, this, filters, jobId)
    }

    private fun openChat(position: Int) {
        // A position no longer in the mode's list is ignored.
        val item = presenter.getItem(position, mode) ?: return
        ContactInstantDetail.startFromItem(this, "contact_instant", titleView.text.toString(), pageId, item)
    }

    /** Pin (or unpin) and delete, for the conversation at the position. */
    private fun showRowMenu(position: Int) {
        val item = presenter.getItem(position, mode) ?: return
        // The dialog gets "1" for a pinned item and "0" otherwise. The second action toggles the
        // pin, the third goes to confirmDeleteRecord, and the first and fourth do nothing.
        DialogHelper.showTopPinDialog(this, if (item.top == "1") "1" else "0", object : DialogHelper.ResumeChoiceListener {
            override fun onFirstAction() {}

            override fun onSecondAction() {
                presenter.toggleTop(position, mode, this@ContactMainNew)
            }

            override fun onThirdAction() {
                presenter.confirmDeleteRecord(position, mode, this@ContactMainNew)
            }

            override fun onFourthAction() {}
        })
    }

    private fun openFilter() {
        val intent = Intent(this, ContactFilterActivity::class.java)
        // The saved state is passed back only once a filter has been applied, so the first open
        // has no extras.
        if (filterData.isNotEmpty()) {
            intent.putExtra("contactNoFilterData", filterData)
            intent.putExtra("contactFilterNumber", filterNumber)
        }
        startActivityForResult(intent, FILTER_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILTER_REQUEST && resultCode == RESULT_OK && data != null) {
            // A missing contactFilter extra makes Gson return null, the same as no filter here.
            filters = Gson().fromJson(data.getStringExtra("contactFilter"), object : TypeToken<List<ContactFilterModel>>() {}.type)
            filterData = data.getStringExtra("contactNoFilterData") ?: ""
            filterNumber = data.getIntExtra("contactFilterNumber", 0)
            showFilterCount()
            reload()
        }
    }

    private fun showFilterCount() {
        filterButton.text = if (filterNumber > 0) "${getString(R.string.contact_filter)}($filterNumber)" else getString(R.string.contact_filter)
    }

    override fun onRecordsLoaded(filterMode: String, jobFiltered: Boolean, hasFilter: Boolean) {
        // Cleared for any mode, but rows refresh only when the answer is for the mode on screen. A
        // late answer for a mode already left changes nothing visible.
        loading = false
        if (filterMode != mode) return
        adapter.notifyDataSetChanged()
        // The empty text shows whenever the mode's list has no rows after the load.
        emptyText.visibility = if (presenter.getItems(mode).isEmpty()) View.VISIBLE else View.GONE
    }

    /** A pin or a delete went through: the list is loaded anew. */
    override fun onSuccess() {
        // Refreshed at once from the presenter's list, then page 1 is asked for again.
        adapter.notifyDataSetChanged()
        reload()
    }

    override fun onError() {
        // Only the flag is cleared; the rows shown stay as they were.
        loading = false
    }

    companion object {
        private const val FILTER_REQUEST = 41

        /**
         * Static, so other screens set these flags to true and the next onResume here acts on
         * them.
         */
        @JvmField
        var pendingReload = false

        @JvmField
        var filterResetPending = false
    }
}

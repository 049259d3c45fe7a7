/*
 * Shows a paged notice list with pull-to-refresh and load-more, and lets the user mark notices as
 * read. Each request stores how it was triggered in loadType and the target page, then asks the
 * view model for that page. The observed result reads those two fields to decide whether to stop a
 * spinner, replace the list, append to it, or show the empty text. Read marks go through
 * patchNotice, and a successful patch result calls the adapter's markAllRead. Row taps arrive
 * through onValuesChanged.
 */
package tw.com.lorvinix.view.notificationCenter

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.jcodecraeer.xrecyclerview.XRecyclerView

import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.notice.NoticeModel
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R

import unnamed.DeepLinkHandler
import unnamed.NoticeAdapter
import unnamed.NoticeViewModel
import unnamed.StringPairCallback
import unnamed.ViewIds
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NotificationCenterActivity : PublicActivity(), StringPairCallback {
    private val viewModel: NoticeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<NoticeViewModel>()
    }
    private val adapter by lazy { NoticeAdapter(this) }
    /**
     * loadType and page describe the most recent request and are read back when its response
     * arrives, so a reply is always interpreted by the latest trigger.
     */
    private var loadType = LoadTypeNormal
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_center)
        applyWindowStyleDark()
        initData()
        bindClickListeners()
    }

    /**
     * Back is consumed so it closes the page with the same transition as the title-bar back
     * button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            true
        } else super.onKeyDown(keyCode, event)
    }

    private fun initData() {
        setupRecyclerView()
        observeViewModel()
        // The first load runs after the observers are registered, as a normal load of page 1.
        requestPage(type = LoadTypeNormal, targetPage = 1)
    }

    private fun setupRecyclerView() {
        findViewById<XRecyclerView>(ViewIds.rvNotificationCenterList)?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            recycler.adapter = adapter
            recycler.setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    requestPage(type = LoadTypeRefresh, targetPage = 1)
                }

                override fun onLoadMore() {
                    // page is advanced here and requestPage writes the same value back; for
                    // example, page 2 becomes 3 and page 3 is requested.
                    page += 1
                    requestPage(type = LoadTypeLoadMore, targetPage = page)
                }
            })
        }
    }

    /**
     * The state must be set before loadNotices, because onNoticesLoaded reads it to interpret the
     * result.
     */
    private fun requestPage(type: Int, targetPage: Int) {
        loadType = type
        page = targetPage
        viewModel.loadNotices(targetPage)
    }

    private fun bindClickListeners() {
        findViewById<AppCompatImageButton>(ViewIds.ibNotificationCenterTitleBarBack).setOnClickListener(::onBackClick)
        findViewById<AppCompatTextView>(ViewIds.tvNotificationCenterTitleBarReading).setOnClickListener(::onReadAllClick)
    }

    private fun observeViewModel() {
        viewModel.noticesLiveData.observe(this, ::onNoticesLoaded)
        viewModel.patchNoticesLiveData.observe(this, ::onBindingChecked)
    }

    private fun onNoticesLoaded(result: SuccessResponseModel<List<NoticeModel>>) {
        // A normal load shows no spinner, so nothing needs completing.
        when (loadType) {
            LoadTypeLoadMore -> findViewById<XRecyclerView>(ViewIds.rvNotificationCenterList)?.loadMoreComplete()
            LoadTypeRefresh -> findViewById<XRecyclerView>(ViewIds.rvNotificationCenterList)?.refreshComplete()
        }

        val statusCode = result.status_code
        val isSuccess = statusCode == API_REQUEST_SUCCESS_CODE

        // Any status other than 200 hides the list and shows the empty text, even during a
        // load-more.
        if (!isSuccess) {
            findViewById<AppCompatTextView>(ViewIds.tvNotificationCenterEmpty)?.visibility = View.VISIBLE
            findViewById<XRecyclerView>(ViewIds.rvNotificationCenterList)?.visibility = View.GONE
            return
        }

        val pagination = result.meta?.pagination
        // This is true only when pagination exists and its count is 0; a missing meta or
        // pagination counts as not empty.
        val isEmpty = pagination?.count == 0

        // An empty refresh or load-more result leaves the screen unchanged.
        if (isEmpty) {
            if (loadType == LoadTypeNormal) {
                findViewById<XRecyclerView>(ViewIds.rvNotificationCenterList)?.loadMoreComplete()
                val list = result.data as List<NoticeModel>?
                showNotices(list ?: emptyList())
            }
        } else {
            // Normal and refresh requests use page 1, so they replace the list, while later pages
            // append to adapter.notices.
            if (page == 1) {
                val list = result.data as List<NoticeModel>?
                showNotices(list ?: emptyList())
            } else {
                val list = result.data as List<NoticeModel>?
                list?.let { adapter.notices += it }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun onBindingChecked(result: SuccessResponseModel<List<NoticeModel>>) {
        // isBinding must be exactly true; a null value counts as failure.
        val isSuccess = result.status_code == API_REQUEST_SUCCESS_CODE && result.isBinding == true
        if (isSuccess) adapter.markAllRead()
    }

    private fun onBackClick(view: View) = closePage()

    private fun onReadAllClick(view: View) = markAsRead(key = "0")

    /**
     * The key and the deeplink are handled independently, so one row callback can both mark a
     * notice read and open a link.
     */
    override fun onValuesChanged(deeplink: String?, key: String?) {
        if (!key.isNullOrEmpty()) markAsRead(key)
        if (!deeplink.isNullOrEmpty())
            DeepLinkHandler().openDeepLinkString(this, deeplink, false, true)
    }

    private fun showNotices(list: List<NoticeModel>?) {
        // A null or empty list shows the empty text instead of clearing the adapter.
        if (list.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(ViewIds.tvNotificationCenterEmpty)?.visibility = View.VISIBLE
            findViewById<XRecyclerView>(ViewIds.rvNotificationCenterList)?.visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(ViewIds.tvNotificationCenterEmpty)?.visibility = View.GONE
            findViewById<XRecyclerView>(ViewIds.rvNotificationCenterList)?.visibility = View.VISIBLE
            adapter.notices = list
            adapter.notifyDataSetChanged()
        }
    }

    private fun closePage() {
        finish()
        applyTransition(1)
    }

    fun markAsRead(key: String) {
        viewModel.patchNotice(key)
    }

    companion object {
        // How the current request was triggered
        private const val LoadTypeNormal = 0
        private const val LoadTypeLoadMore = 1
        private const val LoadTypeRefresh = 2

        /**
         * Both observers compare status_code against this value.
         */
        private const val API_REQUEST_SUCCESS_CODE = 200
    }
}

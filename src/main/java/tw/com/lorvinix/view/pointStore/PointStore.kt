/*
 * Shows the points store: a scrolling list of store entries loaded page by page from
 * PointStoreViewModel, the member's point total, and a toolbar action that opens a page for the
 * url taken from the last response. onCreate reads the intent first, then builds the toolbar, list
 * and popup receiver, and then subscribes to the view model; every response, whether from
 * onResume, pull-to-refresh or load-more, flows through showResult. loadState and page are shared
 * between the list's loading listener and showResult, which uses loadState to tell the list which
 * loading animation to stop. A local broadcast receiver is registered in onCreate and unregistered
 * in onDestroy, and it shows a snackbar popup built from the broadcast's extras.
 */
package tw.com.lorvinix.view.pointStore

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.json.JSONArray
import org.json.JSONException
import tw.com.lorvinix.model.data.callApiResult.pointStore.PointMetaTaskCenterTips
import tw.com.lorvinix.model.data.callApiResult.pointStore.PointStoreResult
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.pointStoreItem.PointStoreItem
import tw.com.fenrilor.AdView
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.BroadcastSender
import unnamed.PointPopup
import unnamed.PointStoreAdapter
import unnamed.PointStoreViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

class PointStore : PublicActivity() {

    private val viewModel: PointStoreViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<PointStoreViewModel>()
    }
    /**
     * Empty until the first response arrives, so tapping the toolbar action before then passes an
     * empty "Url" extra.
     */
    var url: String = ""
    lateinit var adapter: PointStoreAdapter
    /**
     * 0 before any user-started load, 1 after pull-to-refresh, 2 after load-more; showResult reads
     * it to pick refreshComplete or loadMoreComplete, and nothing resets it afterwards.
     */
    var loadState = 0
    /**
     * Page number requested next; for example, a refresh sets it to 1, and two load-mores then
     * make it 3, which onResume would request again.
     */
    var page = 1
    var merchandiseId = ""
    /**
     * Assigned in initPopUp during onCreate; onDestroy unregisters it and would throw if onCreate
     * had not reached initPopUp.
     */
    lateinit var broadcastReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_store)
        applyWindowStyleLight()
        trackEventWithScreen("store_view", "商城")

        // Runs before any view setup, so a merchandiseId extra opens the item page at once while
        // this store stays underneath it.
        extractIntentParams()

        initToolBar()
        initRecyclerView()
        initPopUp()

        // Subscribed last, after the adapter exists, because showResult writes straight into
        // adapter.
        observeViewModel()

        findViewById<CollapsingToolbarLayout>(R.id.point_store_collapsing_toolbar).setCollapsedTitleTextColor(
            ContextCompat.getColor(this, R.color.colorWhite)
        )
        findViewById<CollapsingToolbarLayout>(R.id.point_store_collapsing_toolbar).setExpandedTitleColor(
            ContextCompat.getColor(this, R.color.colorWhite)
        )
        findViewById<Toolbar>(R.id.point_store_toolbar).apply {
            inflateMenu(R.menu.menu_my_store)
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.my_store_popup) {
                    val intent = Intent()
                    val bundle = Bundle()
                    intent.setClass(this@PointStore, AdView::class.java)
                    bundle.putString("Url", url)
                    bundle.putString("title", "中獎公告")
                    intent.putExtras(bundle)
                    startActivity(intent)
                    applyTransition(2)
                }
                // Returning false reports the click as not consumed, even after the page has been
                // started.
                false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastSender.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current page each time the activity returns to the foreground, including the
        // first start, so the first data load happens here.
        viewModel.loadPage(page)
    }

    fun initToolBar() {
        findViewById<Toolbar>(R.id.point_store_toolbar).apply {
            inflateMenu(R.menu.menu_my_popup)
            // The item starts out hidden here and is not made visible anywhere in this class.
            menu.findItem(R.id.my_store_popup).isVisible = false
        }

        findViewById<ImageView>(R.id.point_store_back).setOnClickListener {
            finish()
            applyTransition(1)
        }
    }

    fun initRecyclerView() {
        findViewById<XRecyclerView>(R.id.point_store_recycler_list).apply {
            layoutManager = LinearLayoutManager(getContext()).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
            val taskCenterTips = PointMetaTaskCenterTips()
            // Starts with an empty list and default tips; showResult later replaces both with the
            // response's data.
            this@PointStore.adapter = PointStoreAdapter(this@PointStore, ArrayList(), taskCenterTips)
            setAdapter(this@PointStore.adapter)

            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    // Setting loadState before the request makes the matching response stop the
                    // refresh animation.
                    loadState = 1
                    page = 1
                    viewModel.loadPage(page)
                }

                override fun onLoadMore() {
                    loadState = 2
                    // The page is advanced before the request is sent, so if the request fails the
                    // counter stays ahead.
                    page++
                    viewModel.loadPage(page)
                }
            })

            addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any change in scroll state hides the adapter's tip, the same tip showResult
                    // hides after three seconds.
                    this@PointStore.adapter.hideTip()
                }

                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    fun initPopUp() {
        val broadcastFilter = IntentFilter()
        broadcastFilter.addAction("showPointTip")
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    val bundle = it.extras
                    bundle?.let {
                        try {
                            // Parsing the bold keywords first means malformed JSON throws before
                            // the snackbar is built, and that broadcast shows no popup.
                            val bold_keywords_string = JSONArray(bundle.getString("popup_bold_keywords"))
                            val popup_title = bundle.getString("popup_title") ?: ""
                            val popup_btn_text = bundle.getString("popup_btn_text")  ?: ""
                            val popup_btn_action_link = bundle.getString("popup_btn_action_link")  ?: ""
                            // Reads as false when the extra is missing.
                            val popup_btn_display_status = bundle.getBoolean("popup_btn_display_status")

                            PointPopup().showSnackbar(findViewById<CoordinatorLayout>(R.id.point_store_coor_main), this@PointStore,
                                popup_title, popup_btn_text, popup_btn_display_status, popup_btn_action_link, bold_keywords_string, pendingCount)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // Registered through BroadcastSender rather than the system, so only broadcasts sent
        // through that sender with the "showPointTip" action arrive here.
        BroadcastSender.getInstance(this).registerReceiver(broadcastReceiver, broadcastFilter)
    }

    fun extractIntentParams() {
        intent.extras?.apply {
            merchandiseId = getString("merchandiseId") ?: ""
            if (merchandiseId.isNotEmpty()) {
                openMerchandiseItem(merchandiseId)
            }
        }
    }

    fun openMerchandiseItem(id: String) {
        val intent = Intent()
        val bundle = Bundle()
        // A logged-out user is sent to Login instead, and the item id is not passed along.
        if (isLoggedIn()) {
            intent.setClass(this, PointStoreItem::class.java)
            bundle.putString("merchandiseId", id)
            intent.putExtras(bundle)
            startActivity(intent)
            applyTransition(2)
        } else {
            intent.setClass(this, Login::class.java)
            // The "from" extra is this activity's toString() value.
            bundle.putString("from", toString())
            intent.putExtras(bundle)
            startActivity(intent)
            applyTransition(8)
        }
    }

    fun observeViewModel() {
        viewModel.pointStoreResult.observe(this) { result -> showResult(result) }
    }

    private fun showResult(result: PointStoreResult?) {
        // A null result changes nothing, so the shimmer stays up until a real response arrives.
        result ?: return
        hideShimmer()

        findViewById<TextView>(R.id.point_store_my_point).text = getString(R.string.mission_center_my_point, result.meta.memberPoints)
        // Saved for the toolbar action in onCreate, which opens it in AdView.
        url = result.meta.topBtn.action_link
        // With loadState 0, as on the first load from onResume, neither animation is stopped.
        when (loadState) {
            1 -> findViewById<XRecyclerView>(R.id.point_store_recycler_list).refreshComplete()
            2 -> findViewById<XRecyclerView>(R.id.point_store_recycler_list).loadMoreComplete()
        }
        // The whole list is replaced by this response's items instead of being appended to, so
        // after a load-more the adapter holds only that page's entries.
        adapter.mData = result.pointStoreDataTransData
        adapter.mTipData = result.meta.pointMetaTaskCenterTips
        adapter.notifyDataSetChanged()

        // The tip is hidden three seconds after each response, even if the user has not scrolled.
        Handler().postDelayed({ adapter.hideTip() }, 3000)
    }

    fun hideShimmer() {
        findViewById<ShimmerFrameLayout>(R.id.point_store_shimmer).visibility = View.GONE
        findViewById<XRecyclerView>(R.id.point_store_recycler_list).visibility = View.VISIBLE
    }
}

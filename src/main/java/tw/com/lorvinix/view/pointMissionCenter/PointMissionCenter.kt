/*
 * Runs the point mission center: an injected view model loads the mission list into a
 * pull-to-refresh list, and missions can be checked in, have reminders toggled or open action
 * links. onCreate reads the extras, wires the views, registers a "showPointTip" receiver that
 * shows a snackbar, and subscribes to the view model's LiveData. onResume starts every load, so
 * the list reloads each time the screen returns. loadMode is shared by the loading listener and
 * the observers: it records whether a refresh or a load-more is pending, so the right completion
 * call ends it. On back, the last loaded memberPoints is compared with the validPoint extra to
 * decide whether to return RESULT_OK.
 */
package tw.com.lorvinix.view.pointMissionCenter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.point_mission_center.*
import org.json.JSONArray
import org.json.JSONException
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionCheckInSucessResult
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionListMixData
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.pointStore.PointStore
import tw.com.fenrilor.AdView
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.BroadcastSender
import unnamed.DeepLinkHandler
import unnamed.DialogHelper
import unnamed.MissionClickListener
import unnamed.MissionListAdapter
import unnamed.PointMissionCenterViewModel
import unnamed.PointPopup
import unnamed.PreferenceProperty
import unnamed.ToastHelper

/*
*   啾幣任務中心
*/
class PointMissionCenter : PublicActivity() {
    /**
     * Injected lazily by Koin. Its LiveData drives observeData, and detailWebUrl feeds the help
     * menu item.
     */
    private val viewModel by inject<PointMissionCenterViewModel>()
    /**
     * Assigned in registerTipReceiver from onCreate. onDestroy unregisters it, which relies on
     * that assignment having run.
     */
    lateinit var broadcastReceiver:BroadcastReceiver
    /**
     * 0 means idle, 1 a load-more is pending, 2 a pull refresh is pending. The loading listener
     * sets it, and a result or an error resets it to 0.
     */
    private var loadMode = 0
    private var memberPoints: String? = null
    /**
     * Comes from the "validPoint" extra and stays null when the extra or the whole extras bundle
     * is absent.
     */
    private var validPoint: String? = null
    /**
     * Delegated to PreferenceProperty with file "client", key "pointTipsHide" and default false. A
     * successful check-in sets it to true.
     */
    var pointTipsHide by PreferenceProperty("client", "pointTipsHide", false)

    fun onTipButtonClick(view: View?) {
        trackEvent("task_store_click", "任務中心")
        val intent = Intent()
        intent.setClass(cont, PointStore::class.java)
        startActivity(intent)
        applyTransition(2)
    }

    /**
     * Sets RESULT_OK only when validPoint is non-empty and differs from the last loaded balance.
     * For example, validPoint "120" and memberPoints "150" after a check-in gives OK. Equal
     * values, or no extra, set no result, so the caller gets Android's default RESULT_CANCELED.
     */
    fun onBackClick(view: View?) {
        if (!validPoint.isNullOrEmpty() && validPoint != memberPoints) {
                setResult(Activity.RESULT_OK, Intent())
        }
        finish()
        applyTransition(1)
    }

    /**
     * Same help page flow as elsewhere, but the URL comes from viewModel.detailWebUrl at click
     * time.
     */
    private fun onToolbarMenuClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_ad_view) {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(this, AdView::class.java)
            bundle.putString("Url", viewModel.detailWebUrl)
            bundle.putString("title", "啾幣說明")
            intent.putExtras(bundle)
            startActivity(intent)
            applyTransition(2)
        }
        return false
    }

    /**
     * Called for every loaded list, whether it came from onResume, a check-in reload, a refresh or
     * a load-more. A new layout manager and a new adapter are set each time, so the whole list is
     * replaced rather than appended.
     */
    fun onMissionListLoaded(data: PointMissionListMixData) {
        if (data.message != "") {
            ToastHelper.getInstance().showCenteredMessage(this, data.message)
        }
        // 停止刷新及加載更多
        when (loadMode) {
            // Idle loads (from onResume or a check-in) have no pull spinner to stop.
            0 -> {}
            1 -> {
                loadMode = 0 //初始化狀態
                point_mission_center_recycler_list.loadMoreComplete() //停止加載更多，不顯示"更多"圖示
            }
            2 -> {
                loadMode = 0
                point_mission_center_recycler_list.refreshComplete() //停止刷新
            }
        }
        point_mission_center_shimmer.visibility = View.GONE
        point_mission_center_recycler_list.visibility = View.VISIBLE
        memberPoints = data.memberPoints
        point_center_mission_list_txtv_my_coin.text = getString(R.string.my_point_message, data.memberPoints)
        val layoutManager = LinearLayoutManager(cont)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        point_mission_center_recycler_list.layoutManager = layoutManager
        val curAdapter = MissionListAdapter(this, data.data, createItemListener())
        point_mission_center_recycler_list.adapter = curAdapter
    }

    /**
     * After showing the reward dialog from the popup fields, it reloads the center so the balance
     * and mission states pick up the check-in.
     */
    fun onCheckInSuccess(result: PointMissionCheckInSucessResult) {
        pointTipsHide = true
        DialogHelper.showShareDialog(this, "test", result.data.popup_title, result.data.popup_content, result.data.popup_button_content, result.data.popup_img_url)
        viewModel.loadPointMissionCenter()
    }

    fun registerTipReceiver() {
        // 注册receiver
        val intentFilter = IntentFilter()
        intentFilter.addAction("showPointTip")
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // With no intent or no extras, the run block is skipped and no snackbar appears.
                val extras = intent?.extras
                try {
                    extras?.run {
                        // A malformed "popup_bold_keywords" value throws JSONException, which is
                        // caught and printed, so no snackbar is shown for that broadcast.
                        val keywords = JSONArray(getString("popup_bold_keywords"))
                        val title = getString("popup_title") ?: ""
                        // The "popup_btn_text" extra is passed as the snackbar's message argument.
                        val message = extras.getString("popup_btn_text") ?: ""
                        val url = extras.getString("popup_btn_action_link") ?: ""
                        val hasButton = extras.getBoolean("popup_btn_display_status")
                        PointPopup().showSnackbar(point_mission_center_coor_main, this@PointMissionCenter, title, message, hasButton, url, keywords, pendingCount)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        }
        BroadcastSender.getInstance(this).register(broadcastReceiver, intentFilter)
    }

    /**
     * A new listener is built for each adapter. Within one listener, mIntent is reused for every
     * Login launch.
     */
    fun createItemListener(): MissionClickListener {
        return object : MissionClickListener {
            private var mBundle: Bundle = Bundle()
            private var mIntent: Intent = Intent()
            override fun onCheckIn(task_id: String) {
                // A logged-in user checks in through the view model, and the outcome returns
                // through pointMissionCheckInResult. Anyone else is sent to Login.
                if (isLoggedIn()) {
                    viewModel.checkIn(task_id)
                } else {
                    mIntent.setClass(cont, Login::class.java)
                    startActivity(mIntent)
                    applyTransition(8)
                }
            }

            override fun onRemindToggle(shared: Boolean) {
                // Sends "gcm_6" as "1" when on and "2" when off.
                sendPushSetting("gcm_6", if(shared) "1" else "2", false)
            }

            override fun openActionLink(url: String) {
                DeepLinkHandler().openDeepLinkString(cont, url, false)
            }
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so they deliver only while it is active.
     */
    fun observeData() {
        viewModel.pointMissionCenterResult.observe(this, Observer {
            onMissionListLoaded(it)
        })
        viewModel.pointMissionCheckInResult.observe(this, Observer {
            onCheckInSuccess(it)
        })
        // On error, any pending pull spinner is stopped and loadMode returns to idle, so a later
        // idle load is not mistaken for a refresh.
        viewModel.errorExceptionLiveData.observe(this, Observer {
            when (loadMode) {
                1 -> point_mission_center_recycler_list.loadMoreComplete()
                2 -> point_mission_center_recycler_list.refreshComplete()
            }
            loadMode = 0
        })
    }

    fun getExtras() {
        // Returns early without extras, leaving validPoint null. isFromStore is forwarded only
        // when the key exists.
        val extras = intent?.extras ?: return

        if(extras.containsKey("isFromStore") ){
            handleFromStore(extras.getBoolean("isFromStore"))
        }
        validPoint = extras.getString("validPoint")
    }

    fun handleFromStore(boolean: Boolean) {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.point_mission_center)
        // Extras are read before the views are set up. Loading is left to onResume, which runs
        // right after onCreate.
        getExtras()
        setupViews()
        registerTipReceiver()
        observeData()
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastSender.getInstance(this).unregister(broadcastReceiver)
    }

    /**
     * Each return to the screen, for example from PointStore or Login, logs a view and reloads the
     * balance and missions.
     */
    override fun onResume() {
        super.onResume()
        trackEvent("task_view", "任務中心")
        viewModel.loadPointMissionCenter()
    }

    fun setupViews() {
        applyWindowStyleLight()
        point_mission_center_tip_btn_go.setOnClickListener { onTipButtonClick(it) }
        point_mission_center_back.setOnClickListener { onBackClick(it) }
        point_store_collapsing_toolbar.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.white))
        point_store_collapsing_toolbar.setExpandedTitleColor(ContextCompat.getColor(this, R.color.white))
        point_center_mission_toolbar.inflateMenu(R.menu.toolbar_ad_view)
        point_center_mission_toolbar.setOnMenuItemClickListener { onToolbarMenuClick(it) }
        // Load-more is switched off here. Pull refresh sets loadMode to 2 before loading, so
        // onMissionListLoaded knows to call refreshComplete.
        point_mission_center_recycler_list.setLoadingMoreEnabled(false) // 設定不顯示"更多"圖示
        point_mission_center_recycler_list.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                loadMode = 2
                viewModel.loadPointMissionCenter()
            }

            override fun onLoadMore() {
                loadMode = 1
                viewModel.loadPointMissionCenter()
            }
        })
    }

}

/*
 * Runs the job seeker's settings screen: it shows the profile, points, mission progress,
 * notification switches, unread-notice badge and review tag, and routes taps to other screens.
 * onCreate builds the views and registers observers on two Koin view models, whose LiveData
 * responses flow into onActPopupResult and onSettingDataResult to update the views and the shared
 * fields activeUrl and lastNoticeId. Each onResume re-requests setting data through
 * refreshCollectCount and redraws the login-dependent parts through refreshLoginState. Menu taps
 * pass through onMenuClick after a network check. Profile and mission taps go through two result
 * launchers, whose results show a point popup or open a deep link.
 */
package tw.com.fenrilor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.hdodenhof.circleimageview.CircleImageView
import java.net.HttpURLConnection
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta
import tw.com.lorvinix.model.data.callApiResult.postJobList.ActPopupDataItem
import tw.com.lorvinix.model.data.callApiResult.setting.SettingDataModel
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem as TaskDataModel
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.notificationCenter.NotificationCenterActivity
import tw.com.lorvinix.view.pointMissionCenter.PointMissionCenter
import tw.com.lorvinix.view.pointStore.PointStore
import tw.com.lorvinix.view.specification.SpecificationActivity
import unnamed.AppConfigPresenter
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.ActPopupViewModel
import unnamed.PointPopup
import unnamed.DeepLinkHandler
import unnamed.ImageOptions
import unnamed.ImageLoader2
import unnamed.LogoutCallback
import unnamed.NonageViewModel
import unnamed.DialogHelper

/**
 * Hosted inside MainTabActivity for badge updates and mode switching, which are reached through
 * Activity.parent.
 */
class Setting : PublicActivity() {
    /**
     * Set only from a non-null act-popup actUrl and never cleared. On a tap, it decides whether
     * the company-activity row opens ActivePage in the app, opens a browser VIEW intent, or does
     * nothing (while null).
     */
    var activeUrl: String? = null
    /**
     * Copied into the company-activity row title whenever the act-popup response carries one.
     */
    var activeTitle: String? = null
    /**
     * Starts at "0" and is replaced from every setting-data response, falling back to "0". It is
     * written to AppPreferences when the notice center is opened, and reset by clearNoticeState
     * after logout.
     */
    var lastNoticeId: String = "0"

    /**
     * viewModel
     */
    @get:JvmName("getSettingViewModelDelegate") private val settingViewModel: ActPopupViewModel by viewModel()
    /**
     * Both view models are resolved lazily by Koin's viewModel delegate. The JvmName annotations
     * rename the generated getters so they do not clash with the explicit
     * getSettingViewModel/getCollectViewModel functions below.
     */
    @get:JvmName("getCollectViewModelDelegate") private val collectViewModel: NonageViewModel by viewModel()
    /**
     * Public accessors for the delegated view models, since the delegated properties themselves
     * are private.
     */
    fun getSettingViewModel(): ActPopupViewModel = settingViewModel
    fun getCollectViewModel(): NonageViewModel = collectViewModel

    /**
     * profileClickListener serves the profile card, the store area and the mission card.
     * menuClickListener serves every other tappable row, button and the notice icon. Both dispatch
     * on the view id.
     */
    private val profileClickListener = View.OnClickListener { v -> onMissionClick(v) }
    private val menuClickListener = View.OnClickListener { v -> onMenuClick(v) }

    /* 登出回呼 */
    private var notificationListener = object : LogoutCallback {
        // After a successful logout, notice state is cleared before refreshLoginState, so the
        // logged-out UI hides the badge with no unread data left behind. refreshCollectCount then
        // re-requests setting data and recounts collected jobs.
        override fun onSuccess() {
            clearNoticeState()
            refreshLoginState()
            refreshCollectCount()
        }

        // On logout failure, only the login-dependent views are redrawn; lastNoticeId and the
        // unread count are kept.
        override fun onFailure() {
            refreshLoginState()
        }
    }

    /**
     * Exposes the logout callback so other code can pass the same handler to logout.
     */
    fun getNotificationListener(): LogoutCallback = notificationListener

    /* 任務中心回傳的 deep link */
    private val missionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onDeepLinkResult(result) }
    /* 個人頁回傳的 meta, result code 34 也視為成功 */
    private val profileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onProfileResult(result) }

    /**
     * pageId is assigned before setContentView because it feeds the same call. All later steps use
     * findViewById and so need the layout inflated first. Observers are registered before
     * fetchActStatus so the act-popup response has a receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageId = R.layout.activity_setting
        setContentView(pageId)
        initViews()
        bindMenuListeners()
        observeViewModels()
        loadSettingData()
        setupListeners()
    }

    /**
     * Stores the nav bar and title views in inherited fields and forces the notice icon visible.
     * refreshLoginState, called afterwards, hides that icon again when nobody is logged in, so
     * this order decides its final state.
     */
    private fun initViews() {
        contentView = findViewById<View>(R.id.top_nav_bar_main)
        findViewById<AppCompatTextView>(R.id.tvSettingTitle).text =
            "功能設定"
        titleView = findViewById<AppCompatTextView>(R.id.tvSettingTitle)
        findViewById<AppCompatImageView>(R.id.ivSettingNotice).visibility = View.VISIBLE

        refreshLoginState()
        showProfileViews()
    }

    /**
     * Every settings row and switch button shares one listener that branches on view id. An id
     * bound here but missing from onMenuClick's when block is silently ignored.
     */
    private fun bindMenuListeners() {
        findViewById<LinearLayout>(R.id.llJobSeekerSettingOtherAppraisal).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingCooperation).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingFeedback).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingLogin).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingOtherCheckVersion).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingCollect).setOnClickListener(menuClickListener)
        findViewById<LinearLayout>(R.id.llJobSeekerSettingChangeType).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingSystemNotification).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingMessageNotification).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingOtherSpecification).setOnClickListener(
            menuClickListener
        )
        findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingSystemControl).setOnClickListener(
            menuClickListener
        )
        findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingMessageControl).setOnClickListener(
            menuClickListener
        )
        findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingSubscriptionControl).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingActive).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingActiveCompany).setOnClickListener(
            menuClickListener
        )
        findViewById<LinearLayout>(R.id.llJobSeekerSettingReviewTag).setOnClickListener(
            menuClickListener
        )
        findViewById<ConstraintLayout>(R.id.clJobSeekerSettingProfileMain).setOnClickListener(
            profileClickListener
        )
        findViewById<ConstraintLayout>(R.id.clJobSeekerSettingArea).setOnClickListener(
            profileClickListener
        )
        findViewById<ConstraintLayout>(R.id.clJobSeekerSettingMissionMain).setOnClickListener(
            profileClickListener
        )
        // The notice icon goes through menuClickListener too, so opening the notice center also
        // requires the network check to pass.
        findViewById<AppCompatImageView>(R.id.ivSettingNotice).setOnClickListener (menuClickListener)

    }

    /**
     * Both observers use this activity as the lifecycle owner. LiveData therefore delivers results
     * only while the screen is at least started and drops the observers when it is destroyed.
     */
    private fun observeViewModels() {
        settingViewModel.actStatusLiveData.observe(this) { result: SuccessResponseModel<ActPopupDataItem> ->
            onActPopupResult(
                result
            )
        }
        collectViewModel.settingDataLiveData.observe(this) { result: SuccessResponseModel<SettingDataModel> ->
            onSettingDataResult(
                result
            )
        }
    }

    /**
     * Only the act-popup status is fetched here. Setting data (points, missions, notices) is
     * fetched on every onResume through refreshCollectCount.
     */
    private fun loadSettingData() {
        settingViewModel.fetchActStatus()
    }

    /**
     * The profile, mission card and mission list are always made visible. The individual mission
     * items inside are hidden or shown later by onSettingDataResult.
     */
    private fun showProfileViews() {
        findViewById<ConstraintLayout>(R.id.clJobSeekerSettingProfileMain).visibility =
            View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clJobSeekerSettingMissionMain).visibility =
            View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clJobSeekerSettingMissionList).visibility =
            View.VISIBLE
    }

    /**
     * Sets the three switch icons by comparing the stored login values with the literal "1". The
     * key-to-button mapping is gcm_4 for system, gcm_1 for message and gcm_5 for subscription,
     * matching the keys toggleNotificationSwitch writes.
     */
    private fun updateSwitchIcons() {
        if (AppPreferences.instance.getLoginValue("gcm_4") == "1") {
            findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingSystemControl).setImageResource(
                R.drawable.ic_controller_on
            )
        } else {
            findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingSystemControl).setImageResource(
                R.drawable.ic_controller_off
            )
        }
        if (AppPreferences.instance.getLoginValue("gcm_1") == "1") {
            findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingMessageControl).setImageResource(
                R.drawable.ic_controller_on
            )
        } else {
            findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingMessageControl).setImageResource(
                R.drawable.ic_controller_off
            )
        }
        if (AppPreferences.instance.getLoginValue("gcm_5") == "1") {
            findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingSubscriptionControl).setImageResource(
                R.drawable.ic_controller_on
            )
        } else {
            findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingSubscriptionControl).setImageResource(
                R.drawable.ic_controller_off
            )
        }
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23. On older devices the points tip
     * disappears only when tapped or when its own three-second timer runs out.
     */
    private fun setupListeners() {
        if (Build.VERSION.SDK_INT >= 23) {
            findViewById<ScrollView>(R.id.svJobSeekerSetting).setOnScrollChangeListener(
                { v: View, _: Int, _: Int, _: Int, _: Int ->
                    onScrollTipReset(v)
                })
        }
        findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingTipPoint).setOnClickListener { v ->
            onTipPointClick(
                v
            )
        }
    }

    /**
     * Runs on every return to this screen. It re-requests setting data, restyles the host window,
     * redraws switches and tab badges, writes the "setting" marker under show/one, and redraws the
     * login state, so changes made in Login or other screens appear on return.
     */
    override fun onResume() {
        super.onResume()
        refreshCollectCount()
        applyParentWindowStyleDark()
        updateSwitchIcons()
        updateMainTabBadge()
        putStringPref("show", "one", "setting")
        refreshLoginState()
    }

    /**
     * Activity.parent is non-null only when this activity is embedded in a host. Outside
     * MainTabActivity the call does nothing.
     */
    fun updateMainTabBadge() {
        if (parent is MainTabActivity) {
            (parent as MainTabActivity).updateBadges()
        }
    }

    /**
     * Reached only from refreshLoginState's logged-in branch, and sends an app check on each call.
     * The avatar source is chosen in order: photo, then photoFb, then the default icon. For
     * example, an empty photo with a non-empty photoFb loads the Facebook picture.
     */
    private fun loadProfile() {
        AppConfigPresenter(this@Setting).sendAppCheck()
        if (AppPreferences.instance.name != "") {
            findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingName).text =
                AppPreferences.instance.name
        } else {
            findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingName).text = "說說你是誰"
        }
        if (AppPreferences.instance.photo != "") {
            findViewById<CircleImageView>(R.id.civJobSeekerSettingProfileImage).visibility =
                View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivJobSeekerSettingProfileDefault).visibility =
                View.GONE
            // Skips the image request while the activity is finishing, so no load is started into
            // a view that is being torn down.
            if (!this@Setting.isFinishing) {
                ImageLoader2.with(this@Setting)
                    .load(AppPreferences.instance.photo)
                    .apply(ImageOptions.instance.getOptions(this@Setting, 200, 200))
                    .into(this@Setting.findViewById<CircleImageView>(R.id.civJobSeekerSettingProfileImage))
            }
        } else if (AppPreferences.instance.photoFb != "") {
            findViewById<CircleImageView>(R.id.civJobSeekerSettingProfileImage).visibility =
                View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivJobSeekerSettingProfileDefault).visibility =
                View.GONE
            if (!this@Setting.isFinishing) {
                ImageLoader2.with(this@Setting)
                    .load(AppPreferences.instance.photoFb)
                    .apply(ImageOptions.instance.getOptions(this@Setting, 200, 200))
                    .into(this@Setting.findViewById<CircleImageView>(R.id.civJobSeekerSettingProfileImage))
            }
        } else {
            findViewById<CircleImageView>(R.id.civJobSeekerSettingProfileImage).visibility =
                View.GONE
            findViewById<AppCompatImageView>(R.id.ivJobSeekerSettingProfileDefault).visibility =
                View.VISIBLE
        }
    }

    /**
     * Every branch is gated by checkNetworkAndNotify(true), so offline taps do nothing here. The
     * shared intent and bundle are reused by whichever branch runs. The bundle stays empty, so
     * putExtras adds nothing.
     */
    private fun onMenuClick(targetView: View) {
        val intent = Intent()
        val bundle = Bundle()
        if (checkNetworkAndNotify(true)) {
            when (targetView.id) {
                R.id.ivSettingNotice -> {
                    /* clear unread msg when enter notice center */
                    AppPreferences.instance.lastNoticeId = lastNoticeId
                    AppPreferences.instance.unReadCount = 0
                    intent.setClass(context, NotificationCenterActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    applyTransition(21)
                }
                // Each switch passes its own button, label and preference key. The key must match
                // the one updateSwitchIcons and refreshLoginState read, or the icon and stored
                // value drift apart.
                R.id.ibJobSeekerSettingMessageControl -> toggleNotificationSwitch(
                    findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingMessageControl),
                    "新的回覆訊息",
                    "gcm_1"
                )
                R.id.ibJobSeekerSettingSubscriptionControl -> toggleNotificationSwitch(
                    findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingSubscriptionControl),
                    "訂閱通知我",
                    "gcm_5"
                )
                R.id.ibJobSeekerSettingSystemControl -> toggleNotificationSwitch(
                    findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingSystemControl),
                    "系統提醒",
                    "gcm_4"
                )
                // When logged in, this row asks for confirmation before logout; otherwise it opens
                // the login screen. On confirm, refreshLoginState runs right away and again from
                // the logout callback.
                R.id.llJobSeekerSettingLogin -> {
                    if (isLoggedIn()) {
                        DialogHelper.showAlertDialogCancelable(
                            this@Setting,
                            "提醒您",
                            "你確定要登出嗎QQ",
                            "登出",
                            "取消",
                            object : DialogHelper.CancelActionListener {
                                override fun onConfirm() {
                                    logout(notificationListener)
                                    refreshLoginState()
                                }

                                override fun cancel() {
                                    /* do nothing */
                                }
                            },
                            true
                        )
                    } else {
                        goToLogin()
                    }
                }
                R.id.llJobSeekerSettingCooperation -> {
                    // Opens the cooperation link stored in preferences with a generic VIEW intent,
                    // leaving the choice of handler to the system.
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(
                        AppPreferences.instance.coopLink
                    )
                    startActivity(intent)
                }
                R.id.llJobSeekerSettingOtherCheckVersion -> {
                    intent.setClass(context, CheckAppVersion::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                R.id.llJobSeekerSettingCollect -> {
                    intent.setClass(context, CollectJob::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    applyTransition(21)
                }
                R.id.llJobSeekerSettingChangeType -> onSwitchModeClicked()
                R.id.llJobSeekerSettingOtherSpecification -> {
                    intent.setClass(context, SpecificationActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    applyTransition(21)
                }
                R.id.llJobSeekerSettingFeedback -> {
                    intent.setClass(this@Setting, FeedBackNew::class.java)
                    startActivity(intent)
                    applyTransition(21)
                }
                R.id.llJobSeekerSettingOtherAppraisal -> {
                    // Builds a market: URI for this app's package so a store app can open its
                    // listing.
                    val appPackageName =
                        Uri.parse("market://details?id=tw.com.fenrilor")
                    startActivity(Intent(Intent.ACTION_VIEW, appPackageName))
                }
                R.id.llJobSeekerSettingActive -> {
                    intent.setClass(this@Setting, ActivePage::class.java)
                    startActivity(intent)
                    applyTransition(21)
                }
                R.id.llJobSeekerSettingActiveCompany -> if (activeUrl != null && activeUrl?.contains(
                        "target_page=15"
                    ) == true
                ) {
                    intent.setClass(this@Setting, ActivePage::class.java)
                    startActivity(intent)
                    applyTransition(21)
                } else if (activeUrl != null) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activeUrl)))
                    val bundle1 = Bundle()
                    analytics.logEvent("event_setting_active_click", bundle1)
                }

                R.id.llJobSeekerSettingReviewTag -> DialogHelper.showInfoSheet(this@Setting)
            }
        }
    }

    /**
     * The link is captured when the listener is built, so each mission card keeps the link it was
     * bound with until the next rebind.
     */
    fun createDeepLinkListener(deepLink: String?): View.OnClickListener {
        return View.OnClickListener { onDeepLinkClick(deepLink) }
    }

    /**
     * The switch shows "on" only when the stored login value equals firstTabCode; any other value,
     * including a missing one, shows "off".
     */
    fun setSwitchIcon(ivSwitch: ImageView, loginValueKey: String) {
        if (getLoginPref(loginValueKey) == firstTabCode) {
            ivSwitch.setImageResource(R.drawable.ic_controller_on)
        } else {
            ivSwitch.setImageResource(R.drawable.ic_controller_off)
        }
    }

    /**
     * Flips the stored value: if isLoginFlagSet reports it set, it becomes secondTabCode,
     * otherwise firstTabCode. The icon is then redrawn from the stored value, and the new value is
     * sent with a progress indicator.
     */
    fun toggleNotificationSwitch(ivSwitch: ImageView, title: String?, loginValueKey: String) {
        if (checkNetworkAndNotify(true)) {
            putStringPref("loginData", loginValueKey, if (isLoginFlagSet(loginValueKey)) secondTabCode else firstTabCode)
            setSwitchIcon(ivSwitch, loginValueKey)
            updatePushWithProgress(loginValueKey, getLoginPref(loginValueKey))
        }
    }

    /**
     * Logged in, it shows logout text, the notice icon, the profile and the notification switches,
     * and loads the medal icon. Logged out, it resets these views to placeholders and hides
     * notices, switches, review tag and medal. Only the system and message switches are redrawn
     * here; the subscription switch is redrawn only by updateSwitchIcons.
     */
    fun refreshLoginState() {
        if (isLoggedIn()) {
            findViewById<LinearLayout>(R.id.llJobSeekerSettingLogin).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingLogin).text = "登出"
            findViewById<AppCompatImageView>(R.id.ivSettingNotice).visibility = View.VISIBLE
            loadProfile()
            findViewById<LinearLayout>(R.id.llJobSeekerSettingNotificationMain).visibility =
                View.VISIBLE
            setSwitchIcon(
                findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingSystemControl),
                "gcm_4"
            )
            setSwitchIcon(
                findViewById<AppCompatImageButton>(R.id.ibJobSeekerSettingMessageControl),
                "gcm_1"
            )
            val ivJobSeekerSettingSign = findViewById<AppCompatImageView>(R.id.ivJobSeekerSettingSign)
            AppUtils.loadMedalIcon(
                this,
                ivJobSeekerSettingSign
            )
        } else {
            findViewById<CircleImageView>(R.id.civJobSeekerSettingProfileImage).visibility =
                View.GONE
            findViewById<AppCompatImageView>(R.id.ivJobSeekerSettingProfileDefault).visibility =
                View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivSettingNotice).visibility = View.GONE
            // The unread badge is hidden on logout. onSettingDataResult only shows it again when
            // isLoggedIn() is true.
            findViewById<View>(R.id.tvSettingNoticeCount).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingName).text = "尚未登入"
            findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingLogin).text = "登入"
            findViewById<LinearLayout>(R.id.llJobSeekerSettingNotificationMain).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.llJobSeekerSettingReviewTag).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivJobSeekerSettingSign).visibility = View.GONE
        }
    }

    /**
     * 清空 lastNoticeId 與未讀數
     */
    fun clearNoticeState() {
        // Resets both the field and the stored copy, so the next setting request and the badge
        // start from no unread notices.
        lastNoticeId = "0"
        AppPreferences.instance.lastNoticeId = lastNoticeId
        AppPreferences.instance.unReadCount = 0
    }

    /**
     * Passes the current screen name and title as "from"/"fromTitle" and records back/where =
     * "setting" so the login flow can tell where it came from. If transition 21 throws, transition
     * 2 is applied instead.
     */
    private fun goToLogin() {
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(this@Setting, Login::class.java)
        bundle.putString("from", getCurrentScreenName())
        bundle.putString("fromTitle", getPageTitle())
        putStringPref("back", "where", "setting")
        intent.putExtras(bundle)
        startActivity(intent)
        try {
            applyTransition(21)
        } catch (e: Exception) {
            applyTransition(2)
            e.printStackTrace()
        }
    }

    /**
     * Acts only on HTTP 200. With null data, every view update is skipped but the points tip from
     * meta is still handled.
     */
    private fun onSettingDataResult(result: SuccessResponseModel<SettingDataModel>) {
        if (result.status_code == HttpURLConnection.HTTP_OK) {
            val settingData: SettingDataModel? =
                result.data as SettingDataModel?
            if (settingData != null) {
                val memberPoints = settingData.memberPoints
                val pointsText = if (memberPoints != null) memberPoints else ""
                findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingMoney).text =
                    pointsText
                findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingPoint).text =
                    pointsText
                // Missing counts default to 0. For example, 3 of 3 uses finish_mission_all, 2 of 3
                // uses finish_mission, and 0 of 0 also uses finish_mission because
                // activeTasksCount > 0 fails. The progress bar then gets max 0.
                val finishActiveTasksCount = settingData.taskProcessDataModel?.finishActiveTasksCount?: 0
                val activeTasksCount = settingData.taskProcessDataModel?.activeTasksCount?: 0
                val missionProgressText =
                    if (finishActiveTasksCount == activeTasksCount && activeTasksCount > 0)
                        getString(
                            R.string.finish_mission_all,
                            finishActiveTasksCount,
                            activeTasksCount
                        )
                    else
                        getString(
                            R.string.finish_mission,
                            finishActiveTasksCount,
                            activeTasksCount
                        )
                findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingMissionRate).text =
                    missionProgressText
                findViewById<ProgressBar>(R.id.pbJobSeekerSettingMissionRate).max =
                    activeTasksCount
                findViewById<ProgressBar>(R.id.pbJobSeekerSettingMissionRate).progress =
                    finishActiveTasksCount
                // A missing unReadNoticeInfo or lastNoticeId resets the field to "0", which is
                // what the notice center stores next.
                lastNoticeId = settingData.unReadNoticeInfo?.lastNoticeId?:"0"
                if (settingData.unReadNoticeInfo != null) {
                    // Stores the count and refreshes the host tab badges before updating the local
                    // badge. For example, 5 shows "5" and 150 shows "99+". When logged out with a
                    // positive count, the text is set but the badge's visibility is left as it
                    // was.
                    val unReadCount = settingData.unReadNoticeInfo!!.unReadCount?:0
                    AppPreferences.instance.unReadCount = unReadCount
                    updateMainTabBadge()
                    if (unReadCount == 0) {
                        findViewById<View>(R.id.tvSettingNoticeCount).visibility = View.GONE
                    } else {
                        val displayCount =
                            if (unReadCount > 99) "99+" else Integer.toString(unReadCount)
                        findViewById<AppCompatTextView>(R.id.tvSettingNoticeCount).text =
                            displayCount
                        if (isLoggedIn()) {
                            findViewById<AppCompatTextView>(R.id.tvSettingNoticeCount).visibility =
                                View.VISIBLE
                        }
                    }
                } else {
                    findViewById<View>(R.id.tvSettingNoticeCount).visibility = View.GONE
                }
                // Both mission cards are hidden first, then the first two tasks fill card one and
                // card two; tasks beyond index 1 are not shown. For example, a single task leaves
                // only card one visible.
                val tasks = settingData.taskDataModel
                if (tasks != null) {
                    if (!tasks.isEmpty()) {
                        findViewById<View>(R.id.partialJobSeekerSettingMissionOne).visibility =
                            View.GONE
                        findViewById<View>(R.id.partialJobSeekerSettingMissionTwo).visibility =
                            View.GONE
                        val taskCount = tasks.size
                        for (i in 0 until taskCount) {
                            if (i == 0) {
                                findViewById<View>(R.id.partialJobSeekerSettingMissionOne).visibility =
                                    View.VISIBLE
                                bindMissionItem(
                                    R.id.partialJobSeekerSettingMissionOne,
                                    tasks[i]
                                )
                            } else if (i == 1) {
                                findViewById<View>(R.id.partialJobSeekerSettingMissionTwo).visibility =
                                    View.VISIBLE
                                bindMissionItem(
                                    R.id.partialJobSeekerSettingMissionTwo,
                                    tasks[i]
                                )
                            }
                        }
                    } else {
                        findViewById<View>(R.id.partialJobSeekerSettingMissionOne).visibility =
                            View.GONE
                        findViewById<View>(R.id.partialJobSeekerSettingMissionTwo).visibility =
                            View.GONE
                    }
                } else {
                    findViewById<View>(R.id.partialJobSeekerSettingMissionOne).visibility =
                        View.GONE
                    findViewById<View>(R.id.partialJobSeekerSettingMissionTwo).visibility =
                        View.GONE
                }

                // Every tag writes into the same title and icon, so the last tag's value and style
                // remain. Type 1 is styled green, while types 2 and 3 get the same yellow text and
                // the same drawable. Any other type keeps the previous styling.
                val tags = settingData.creditTagArr
                if (tags != null) {
                    if (!tags.isEmpty()) {
                        val tagCount = tags.size
                        for (i in 0 until tagCount) {
                            findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingReviewTitle).text =
                                tags[i].value
                            if (tags[i].type == 1) {
                                findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingReviewTitle).setTextColor(
                                    ContextCompat.getColor(this@Setting, R.color.green_5bd497)
                                )
                                findViewById<AppCompatImageView>(R.id.ivJobSeekerSettingReviewTagIcon).setImageResource(
                                    R.drawable.bg_corner_2_solid_5bd497
                                )
                            } else if (tags[i].type == 2) {
                                findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingReviewTitle).setTextColor(
                                    ContextCompat.getColor(this@Setting, R.color.yellow_B78452)
                                )
                                findViewById<AppCompatImageView>(R.id.ivJobSeekerSettingReviewTagIcon).setImageResource(
                                    R.drawable.bg_corner_2_solid_ff3a4f
                                )
                            } else if (tags[i].type == 3) {
                                findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingReviewTitle).setTextColor(
                                    ContextCompat.getColor(this@Setting, R.color.yellow_B78452)
                                )
                                findViewById<AppCompatImageView>(R.id.ivJobSeekerSettingReviewTagIcon).setImageResource(
                                    R.drawable.bg_corner_2_solid_ff3a4f
                                )
                            }
                        }
                        findViewById<LinearLayout>(R.id.llJobSeekerSettingReviewTag).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.llJobSeekerSettingReviewTag).visibility =
                            View.GONE
                    }
                } else {
                    findViewById<LinearLayout>(R.id.llJobSeekerSettingReviewTag).visibility =
                        View.GONE
                }
            }
            // A non-blank pointsTip from meta fills the tip bubble and animates it in; a blank or
            // missing tip leaves the bubble as it was.
            if (result.meta != null) {
                val tipPoint = result.meta!!.pointsTip
                if (tipPoint != null && !tipPoint.isBlank()) {
                    findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingTipPoint).text = result.meta!!.pointsTip
                    showTipPointAnimated()
                }
            }
        }
    }

    /**
     * Scales the tip in, and three seconds after that animation ends, scales it out, unless a
     * scroll or tap has already set it GONE.
     */
    fun showTipPointAnimated() {
        findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingTipPoint).visibility = View.VISIBLE
        val in0 = AnimationUtils.loadAnimation(this, R.anim.scale_in0)
        findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingTipPoint).startAnimation(in0)
        in0.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                Handler().postDelayed({
                    if (findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingTipPoint).visibility != View.GONE) {
                        hideTipPoint()
                    }
                }, 3000)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Visibility is set to GONE only when the scale-out finishes, so the view keeps taking touches
     * during the animation.
     */
    fun hideTipPoint() {
        val out0 = AnimationUtils.loadAnimation(this, R.anim.scale_out0)
        findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingTipPoint).startAnimation(out0)
        out0.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingTipPoint).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * titleId is the id of an included mission layout; the inner ids are looked up within that
     * container. The action button and the whole card open the same deep link.
     */
    private fun bindMissionItem(titleId: Int, data: TaskDataModel) {
        findViewById<View>(titleId).findViewById<TextView>(R.id.point_center_mission_list_txtv_title).text =
            data.title
        findViewById<View>(titleId).findViewById<TextView>(R.id.point_center_mission_list_txtv_content).text =
            data.description
        findViewById<View>(titleId).findViewById<TextView>(R.id.point_center_mission_list_txtv_points).text =
            data.points
        findViewById<View>(titleId).findViewById<Button>(R.id.point_center_mission_list_btm_action)
            .setOnClickListener(createDeepLinkListener(data.actionLink))
        findViewById<View>(titleId).setOnClickListener(createDeepLinkListener(data.actionLink))
    }

    /**
     * Any scroll of the settings list hides the tip at once, without the scale-out animation. The
     * pending timer then sees GONE and skips hideTipPoint.
     */
    private fun onScrollTipReset(v: View) {
        /* tool tip goes away */
        findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingTipPoint).visibility = View.GONE
    }

    /**
     * Tapping the tip hides it and opens the point store with transition 2.
     */
    private fun onTipPointClick(vTip: View) {
        findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingTipPoint).visibility = View.GONE
        val intent = Intent()
        intent.setClass(this@Setting, PointStore::class.java)
        startActivity(intent)
        applyTransition(2)
    }

    /**
     * Besides counting collected jobs, this is the call that requests fresh setting data, using
     * the stored lastNoticeId. The count splits the stored ids on commas and drops trailing empty
     * pieces. For example, "12,34," becomes ["12","34"], giving 2, while "12,,34" keeps its inner
     * empty piece and gives 3.
     */
    private fun refreshCollectCount() {
        collectViewModel.fetchSettingData(getPref("loginData", "lastNoticeId"))
        val collectJobIds = getCollectId()
        val resultCollect: List<String> =
            collectJobIds.split(",").dropLastWhile { it.isEmpty() }
        findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingCollectNumber).text =
            resultCollect.size.toString()
    }

    private fun onProfileResult(result: ActivityResult) {
        // Result code 34 is accepted as success alongside RESULT_OK. The metaData extra is parsed
        // as JSON into Meta and shown as a point popup on the root layout; a missing or blank
        // extra shows nothing.
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == 34) {
            val data: Intent? = result.data
            if (data != null) {
                val metaData =
                    data.getStringExtra("metaData") ?: ""
                if (!metaData.isBlank()) {
                    val originData: Meta =
                        Gson().fromJson(
                            metaData,
                            object : TypeToken<Meta>() {}.type
                        )
                    PointPopup().showPointPopup(findViewById<ConstraintLayout>(R.id.clSettingRootMain), this, originData, 0)
                }
            }
        }
    }

    /**
     * Reads the "url" extra returned by the mission center and opens it as a deep link. Other
     * result codes, or a result without extras, are ignored.
     */
    private fun onDeepLinkResult(result: ActivityResult?) {
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null && data.extras != null) {
                val url = data.extras?.getString("url")
                openDeepLink(url)
            }
        }
    }

    /**
     * Unlike onMenuClick, these taps skip the network check. The profile and mission screens open
     * through launchers so their results come back to onProfileResult and onDeepLinkResult; the
     * store is started without a result.
     */
    private fun onMissionClick(v: View) {
        val intent = Intent()
        when (v.id) {
            /* 點進個人頁 */
            R.id.clJobSeekerSettingProfileMain -> if (isLoggedIn()) {
                intent.setClass(context, ProFileNew::class.java)
                profileLauncher.launch(intent)
                applyTransition(21)
            } else {
                goToLogin()
            }
            /* 點進任務中心 */
            R.id.clJobSeekerSettingMissionMain -> {
                intent.setClass(context, PointMissionCenter::class.java)
                missionLauncher.launch(intent)
                applyTransition(21)
            }
            /* 點進點商城 */
            R.id.clJobSeekerSettingArea -> {
                trackEvent(
                    "my_store_click",
                    "商城"
                )
                intent.setClass(context, PointStore::class.java)
                startActivity(intent)
                applyTransition(21)
            }
        }
    }

    private fun onDeepLinkClick(url: String?) {
        openDeepLink(url)
    }

    /**
     * Null or blank links are ignored; everything else goes to DeepLinkHandler with the flag true.
     */
    private fun openDeepLink(url: String?) {
        if (url == null || url.isBlank()) {
            return
        }
        DeepLinkHandler().openDeepLinkString(this, url, true)
    }

    /**
     * Each field is applied only when present, so a missing field keeps the value from an earlier
     * response. The company-activity row is hidden only when is_on_air is false and is_expired is
     * true; any other combination, including nulls, shows it.
     */
    private fun onActPopupResult(result: SuccessResponseModel<ActPopupDataItem>) {
        if (result.status_code == HttpURLConnection.HTTP_OK) {
            val actData = result.data as ActPopupDataItem?
            if (actData != null) {
                val isOnAir = actData.is_on_air
                if (isOnAir != null) {
                    setOnAir(isOnAir)
                }
                val isExpired = actData.is_expired
                if (isExpired != null) {
                    setActiveExpired(isExpired)
                }
                val isFirstTime = actData.isFirstTime
                if (isFirstTime != null) {
                    setFirstTimeFlag(isFirstTime)
                }
                val actUrl = actData.actUrl
                if (actUrl != null) {
                    activeUrl = actUrl
                }
                val actTitle = actData.actTitle
                if (actTitle != null) {
                    activeTitle = actTitle
                    findViewById<AppCompatTextView>(R.id.tvJobSeekerSettingActiveCompanyTitle).text = activeTitle
                }
                if (actData.is_on_air == false && actData.is_expired == true) {
                    findViewById<LinearLayout>(R.id.llJobSeekerSettingActiveCompany).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.llJobSeekerSettingActiveCompany).visibility =
                        View.VISIBLE
                }
            }
        }
    }

    /**
     * Casts the host activity to MainTabActivity, and switches user mode only while that host is
     * not finishing.
     */
    private fun onSwitchModeClicked() {
        val mainTab: Activity? = parent
        val mainTabActivity = mainTab as MainTabActivity
        if (mainTabActivity.isFinishing) return
        switchUserMode()
    }
}

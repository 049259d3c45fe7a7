package tw.com.lorvinix.view.setting

import unnamed.AppPreferences
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import tw.com.lorvinix.model.data.callApiParameter.request.IsShowType
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.jobAd.JobTopExposureResult
import tw.com.lorvinix.model.data.callApiResult.other.WebType
import tw.com.lorvinix.model.data.callApiResult.postJobList.ActPopupDataItem
import tw.com.lorvinix.model.data.callApiResult.postJobList.CompanyDataResult
import tw.com.lorvinix.model.data.callApiResult.setting.SettingDataModel
import tw.com.lorvinix.view.companyProfileEdit.CompanyProfileEditActivity
import tw.com.lorvinix.view.jobPlacementPerformance.JobPlacementPerformanceActivity
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.notificationCenter.NotificationCenterActivity
import tw.com.lorvinix.view.specification.SpecificationActivity
import tw.com.fenrilor.ActivePage
import tw.com.fenrilor.AdView
import tw.com.fenrilor.CheckAppVersion
import tw.com.fenrilor.FeedBackNew
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.ProFileNew
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.ActPopupViewModel
import unnamed.AppConfigPresenter
import unnamed.CompanyProfileViewModel
import unnamed.DialogHelper
import unnamed.ImageOptions
import unnamed.JobAdViewModel
import unnamed.LogoutCallback
import unnamed.NonageViewModel
import unnamed.VerifyBanner
import unnamed.setVisibilityState
import unnamed.showToast

class EmployerSettingActivity : PublicActivity() {
    /**
     * View models are resolved on first access through the lazy delegate, not while the activity
     * is being constructed.
     */
    private val actPopupLazy = lazy(ProvideActPopupDependency(this, null, null))
    private val actPopupViewModel: ActPopupViewModel
        get() = actPopupLazy.value
    private val nonageLazy = lazy(ProvideNonageDependency(this, null, null))
    private val nonageViewModel: NonageViewModel
        get() = nonageLazy.value
    private val companyProfileLazy = lazy(ProvideCompanyProfileDependency(this, null, null))
    private val companyProfileViewModel: CompanyProfileViewModel
        get() = companyProfileLazy.value
    private val jobAdLazy = lazy(ProvideJobAdDependency(this, null, null))
    private val jobAdViewModel: JobAdViewModel
        get() = jobAdLazy.value
    private var actUrl = ""
    /**
     * Stays "0" until the unread-notice result arrives, and goes back to "0" on logout or when
     * that result has no id.
     */
    private var lastNoticeId = "0"
    private var banner: VerifyBanner? = null
    private var audit_status = "1"
    private var audited_content = ""
    /** The stored push flag values, as PublicActivity.setPushFlag writes them. */
    private val pushOnValue = "1"
    private val pushOffValue = "2"
    private val clickListener = View.OnClickListener { view ->
        handleClick(view)
    }
    /**
     * After a logout, the notice state is cleared before the UI is redrawn, so the badge and
     * stored count never outlive the session. refreshPage then hides the exposure block, because
     * the user is now logged out.
     */
    private val noticeListener: LogoutCallback = object : LogoutCallback {
        override fun onSuccess() {
            resetNoticeState()
            updateLoginUi()
            refreshPage()
        }
        override fun onFailure() {
            updateLoginUi()
        }
    }
    /**
     * Every click is checked for a network connection first, so no branch opens a screen or dialog
     * while offline.
     */
    private fun handleClick(view: View) {
        val intent = Intent()
        val bundle = Bundle()
        if(!checkNetworkAndNotify(true)){
            return
        }
        when (view.id) {
            R.id.llEmployerSettingLogin -> {
                if (isLoggedIn()) {
                    DialogHelper.showAlertDialog(this, "提醒您", "你確定要登出嗎QQ", "登出", "取消", object : DialogHelper.CancelActionListener {
                        override fun onConfirm() {
                            // Logout only runs after the user confirms. The result comes back
                            // through noticeListener.
                            logout(noticeListener)
                        }

                        override fun cancel() {
                        }
                    })
                } else {
                    openLogin()
                }
            }
            R.id.llEmployerSettingProfile -> {
                if (isLoggedIn()) {
                    intent.setClass(context, ProFileNew::class.java)
                    bundle.putString("from", "setting")
                    intent.putExtras(bundle)
                    startActivity(intent)
                    applyTransition(8)
                } else {
                    openLogin()
                }
            }
            R.id.llEmployerSettingAppraisal -> {
                val uri = Uri.parse("market://details?id=tw.com.fenrilor")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            R.id.llEmployerSettingCheckAppVersion -> {
                intent.setClass(context, CheckAppVersion::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.llEmployerSettingSpecification -> {
                intent.setClass(context, SpecificationActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.llEmployerSettingIdentity -> {
                switchUserMode()
            }
            R.id.llEmployerSettingFeedback -> {
                intent.setClass(this, FeedBackNew::class.java)
                startActivity(intent)
                applyTransition(21)
            }
            R.id.llEmployerSettingStoreData -> {
                if (isLoggedIn()) {
                    intent.setClass(this, CompanyProfileEditActivity::class.java)
                    startActivity(intent)
                    applyTransition(21)
                } else {
                    openLogin()
                }
            }
            R.id.llEmployerSettingCooperation -> {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(AppPreferences.instance.coopLink)
                startActivity(intent)
            }
            R.id.llEmployerSettingActivePage -> {
                intent.setClass(this, ActivePage::class.java)
                startActivity(intent)
                applyTransition(21)
            }
            R.id.llEmployerSettingActiveComp -> {
                // An activity URL that contains target_page=15 opens the in-app ActivePage. Any
                // other URL goes to an external ACTION_VIEW handler and logs a click event.
                if (actUrl.contains("target_page=15")) {
                    intent.setClass(this, ActivePage::class.java)
                    startActivity(intent)
                    applyTransition(21)
                } else if (actUrl.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actUrl)))
                    val eventBundle = Bundle()
                    analytics.logEvent("event_setting_active_click", eventBundle)
                }
            }
            R.id.ibEmployerSettingSystem -> {
                applyGcmSetting(findViewById(R.id.ibEmployerSettingSystem), "系統提醒", "gcm_4")
            }
            R.id.ibEmployerSettingMessage -> {
                applyGcmSetting(findViewById(R.id.ibEmployerSettingMessage), "新的回覆訊息", "gcm_2")
            }
            R.id.ibEmployerSettingApply -> {
                applyGcmSetting(findViewById(R.id.ibEmployerSettingApply), "新的主動應徵", "gcm_3")
            }
            R.id.ivEmployerSettingNotice -> {
                // The latest notice id is handed over and the shared unread count is set to zero
                // before the notification center opens.
                AppPreferences.instance.apply {
                    this.lastNoticeId = this@EmployerSettingActivity.lastNoticeId
                    unReadCount = 0
                }
                intent.setClass(context, NotificationCenterActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                applyTransition(21)
            }
            R.id.clStickyExposureRemainMain -> {
                // If no exposure result has arrived yet, the click does nothing.
                val model = jobAdViewModel.jobTopExposureInfoLiveData.value ?: return
                val count = model.data?.availableCount ?: 0
                val popup = model.popup
                val title = popup?.title ?: ""
                val context = popup?.content ?: ""
                // A zero remaining count, or a popup with neither title nor content, shows the
                // refresh-failed toast instead of a dialog.
                if (count == 0 || (title.isEmpty() && context.isEmpty())) {
                    showToast(getString(R.string.string_sticky_exposure_refresh_fail))
                    return
                }
                if (popup != null) {
                    // The local val named context shadows the member here, so this.context refers
                    // to the activity's context and not to the popup content.
                    DialogHelper.showGuideDialogWithData(this, this.context.toString(), 6, popup
                    ) { onPopupConfirm() }
                } else {
                    showToast(getString(R.string.string_sticky_exposure_refresh_fail))
                }
            }
            R.id.clStickyExposureNowMain -> {
                val historyText = findViewById<AppCompatTextView>(R.id.tvStickyExposureNowNumber).text
                // onExposureLoaded writes this label, so "0" means the history count is zero and
                // there is nothing to show.
                if (historyText == "0") {
                    showToast(getString(R.string.string_sticky_exposure_last_time_none))
                    return
                }
                openJobPlacementPerformance()
            }
            R.id.clStickyExposureBuyMain -> {
                openAdView(WebType.JOBADPAY.type)
            }
            R.id.tvStickyExposureDetail -> {
                openAdView(WebType.JOBADBUYDETAIL.type)
            }
        }
    }
    private fun onPopupConfirm() {
        broadcastPostJobRefresh()
    }
    private fun onExposureLoaded(model: SuccessResponseModel<JobTopExposureResult>) {
        // A missing or non-200 status hides the whole exposure block rather than showing stale
        // numbers.
        if (model.status_code == null || model.status_code != 200) {
            setExposureVisible(false)
            return
        }
        // Missing data shows as 0 for both counts.
        val availableCount = (model.data as JobTopExposureResult?)?.availableCount ?: 0
        val historyCount = (model.data as JobTopExposureResult?)?.historyCount ?: 0
        findViewById<AppCompatTextView>(R.id.tvStickyExposureNowNumber).text = historyCount.toString()
        findViewById<AppCompatTextView>(R.id.tvStickyExposureRemainNumber).text = availableCount.toString()
        setExposureVisible(true)
    }
    private fun onCompanyDataLoaded(result: CompanyDataResult?) {
        if (result == null) {
            return
        }
        // A missing audit status defaults to "1". checkAuditStatus only loads exposure data for
        // "3".
        audit_status = result.auditStatus ?: "1"
        audited_content = result.auditedContent ?: ""
        val dotView = findViewById<AppCompatImageView>(R.id.ivEmployerSettingDot)
        val shouldShowDot = result.noticeCompanyDetailStatus == IsShowType.TRUE.code
        dotView.setVisibilityState(shouldShowDot)
        checkAuditStatus(audit_status)
        // Only "2", "3" and "4" get a label and colour. A null status is treated as "1" and clears
        // the label.
        when (result.caseProfileStatus ?: "1") {
            "2" -> {
                findViewById<TextView>(R.id.tvEmployerSettingAuditStatus).text = "審核中"
                findViewById<TextView>(R.id.tvEmployerSettingAuditStatus)
                    .setTextColor(ContextCompat.getColor(this, R.color.blue))
            }
            "3" -> {
                findViewById<TextView>(R.id.tvEmployerSettingAuditStatus).text = "已驗證"
                findViewById<TextView>(R.id.tvEmployerSettingAuditStatus)
                    .setTextColor(ContextCompat.getColor(this, R.color.gray_title))
            }
            "4" -> {
                findViewById<TextView>(R.id.tvEmployerSettingAuditStatus).text = "驗證失敗"
                findViewById<TextView>(R.id.tvEmployerSettingAuditStatus)
                    .setTextColor(ContextCompat.getColor(this, R.color.orange))
            }
            else -> {
                findViewById<TextView>(R.id.tvEmployerSettingAuditStatus).text = ""
            }
        }
        // A new banner is built on every company-data result, using the audit values set above.
        banner = VerifyBanner(this, findViewById(R.id.partialEmployerSettingBanner), audit_status, audited_content)
    }
    /**
     * Ignores failed responses. When unReadNoticeInfo is missing, the badge is hidden and neither
     * the shared count nor the parent tab is updated.
     */
    private fun onUnreadNoticeLoaded(model: SuccessResponseModel<*>) {
        if (model.status_code == null || model.status_code != 200) {
            return
        }
        val data = model.data as SettingDataModel? ?: return
        lastNoticeId = data.unReadNoticeInfo?.lastNoticeId ?: "0"
        val unReadCounts = data.unReadNoticeInfo?.let { it.unReadCount ?: 0 } ?: run {
            findViewById<AppCompatTextView>(R.id.tvEmployerSettingNoticeCount).visibility =
                View.GONE
            return
        }
        AppPreferences.instance.unReadCount = unReadCounts
        refreshParentTab()
        if (unReadCounts == 0) {
            findViewById<AppCompatTextView>(R.id.tvEmployerSettingNoticeCount).visibility =
                View.GONE
            return
        }
        // The badge is capped at three characters. For example, 150 shows "99+" and 42 shows "42".
        val label = if (unReadCounts > 99) "99+" else unReadCounts.toString()
        findViewById<AppCompatTextView>(R.id.tvEmployerSettingNoticeCount).text = label
        // The label text is always updated, but the badge is only made visible for a logged-in
        // user.
        if (isLoggedIn()) {
            findViewById<AppCompatTextView>(R.id.tvEmployerSettingNoticeCount).visibility =
                View.VISIBLE
        }
    }
    private fun onActPopupLoaded(model: SuccessResponseModel<*>) {
        val data = model.data as ActPopupDataItem?
        if (data == null) {
            return
        }
        // Only non-null flags overwrite the current values. A null flag leaves the previous state
        // in place.
        data.is_on_air?.let { setOnAir(it) }
        data.is_expired?.let { setActiveExpired(it) }
        data.isFirstTime?.let { setFirstTimeFlag(it) }
        actUrl = data.actUrl ?: ""
        findViewById<TextView>(R.id.tvEmployerSettingActiveTitle).text = data.actTitle
        // The section is hidden only when the activity is both off air and expired. A null in
        // either flag keeps it visible.
        if (data.is_on_air == false && data.is_expired == true) {
            findViewById<LinearLayout>(R.id.llEmployerSettingActiveComp).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llEmployerSettingActiveComp).visibility = View.VISIBLE
        }
    }
    private fun resetNoticeState() {
        lastNoticeId = "0"
        AppPreferences.instance.lastNoticeId = lastNoticeId
        AppPreferences.instance.unReadCount = 0
    }
    /**
     * Starts a chain: the company data result calls checkAuditStatus, which may request exposure
     * info, and that result reaches onExposureLoaded.
     */
    private fun loadStickyExposure() {
        if (isLoggedIn()) {
            companyProfileViewModel.fetchCompanySettingData()
        } else {
            setExposureVisible(false)
        }
    }
    private fun bindTitleView() {
        titleView = findViewById(R.id.tvEmployerSettingTitle)
    }
    private fun checkAuditStatus(mode: String) {
        // Exposure info is loaded only when cost exposure is enabled and the audit status is "3".
        // Otherwise the block stays hidden.
        if (AppPreferences.instance.isCostExposure && mode == "3") {
            jobAdViewModel.loadTopExposureInfo()
        } else {
            setExposureVisible(false)
        }
    }
    private fun openAdView(url: Int) {
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(this, AdView::class.java)
        bundle.putBoolean("callApi", true)
        bundle.putInt("urlType", url)
        intent.putExtras(bundle)
        startActivity(intent)
        // If transition 21 throws, transition 2 is used instead, so the screen still opens with an
        // animation.
        try {
            applyTransition(21)
        } catch (e: Exception) {
            applyTransition(2)
            e.printStackTrace()
        }
        trackScreenWithTitle("job_AD_buy_click", true)
    }
    private fun openJobPlacementPerformance() {
        val intent = Intent()
        intent.setClass(this, JobPlacementPerformanceActivity::class.java)
        startActivity(intent)
        try {
            applyTransition(21)
        } catch (e: Exception) {
            applyTransition(2)
            e.printStackTrace()
        }
    }
    private fun openLogin() {
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(this, Login::class.java)
        // Passes this screen's name and title to Login and stores "setting" under back/where.
        bundle.putString("from", currentScreenName)
        bundle.putString("fromTitle", pageTitle)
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
    private fun broadcastPostJobRefresh() {
        // The broadcast stays inside the app process, so only local receivers registered for
        // "PostJobList" get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("PostJobList"))
    }
    private fun bindClickListeners() {
        findViewById<LinearLayout>(R.id.llEmployerSettingAppraisal).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingProfile).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingFeedback).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingLogin).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingCheckAppVersion).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingCooperation).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingIdentity).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingPushSystem).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingPushMessage).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingSpecification).setOnClickListener(clickListener)
        findViewById<AppCompatImageButton>(R.id.ibEmployerSettingSystem).setOnClickListener(clickListener)
        findViewById<AppCompatImageButton>(R.id.ibEmployerSettingMessage).setOnClickListener(clickListener)
        findViewById<AppCompatImageButton>(R.id.ibEmployerSettingApply).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingStoreData).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingActiveComp).setOnClickListener(clickListener)
        findViewById<LinearLayout>(R.id.llEmployerSettingActivePage).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.clStickyExposureNowMain).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.clStickyExposureRemainMain).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.clStickyExposureBuyMain).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.tvStickyExposureDetail).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.ivEmployerSettingNotice).setOnClickListener(clickListener)
    }
    private fun refreshParentTab() {
        // parent is only set when this activity is embedded in a host activity. The unread badge
        // on the host tab is refreshed only when that host is MainTabActivity.
        if (parent is MainTabActivity) {
            (parent as MainTabActivity).refreshUnreadCount()
        }
    }
    /**
     * Observers are bound to this activity's lifecycle, so results only reach these handlers while
     * it is active.
     */
    private fun observeViewModels() {
        jobAdViewModel.jobTopExposureInfoLiveData.observe(this) { result ->
            onExposureLoaded(result)
        }
        nonageViewModel.settingDataLiveData.observe(this) { response ->
            onUnreadNoticeLoaded(response)
        }
        actPopupViewModel.actStatusLiveData.observe(this) { response ->
            onActPopupLoaded(response)
        }
        companyProfileViewModel.companyLiveData.observe(this) { result ->
            onCompanyDataLoaded(result)
        }
    }
    /**
     * setContentView has to run before the bind calls, because they all look views up in this
     * layout.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageId = R.layout.activity_setting
        setContentView(pageId)
        bindTitleView()
        bindClickListeners()
        observeViewModels()
    }
    /**
     * Every time the screen returns to the foreground, notices, the activity popup, exposure data
     * and login state are reloaded.
     */
    override fun onResume() {
        super.onResume()
        applyParentWindowStyleDark()
        loadNoticeInfo()
        putStringPref("dot", "company_audit_status", "99")
        refreshParentTab()
        putStringPref("show", "one", "setting")
        refreshPage()
        loadActivePopup()
        updateLoginUi()
    }
    private fun loadUserProfile() {
        // The profile falls back to a placeholder prompt when the stored name is empty.
        AppConfigPresenter(this as PublicActivity).sendAppCheck()
        val session = AppPreferences.instance
        val name = if (session.name != "") session.name else "說說你是誰"
        findViewById<TextView>(R.id.tvEmployerSettingName).text = name
        // The uploaded photo is used before the Facebook photo. If neither is set, the default
        // image is shown.
        when {
            session.photo != "" -> {
                findViewById<CircleImageView>(R.id.civEmployerSettingPhoto).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.ivEmployerSettingImageDefault).visibility = View.GONE
                // Skips starting an image load when the activity is already finishing.
                if (!isFinishing) {
                    Glide.with(this).load(session.photo)
                        .apply(ImageOptions.instance.createOptions(this, 200, 200))
                        .into(findViewById<CircleImageView>(R.id.civEmployerSettingPhoto))
                }
            }
            session.photoFb != "" -> {
                findViewById<CircleImageView>(R.id.civEmployerSettingPhoto).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.ivEmployerSettingImageDefault).visibility = View.GONE
                if (!isFinishing) {
                    Glide.with(this).load(session.photoFb)
                        .apply(ImageOptions.instance.createOptions(this, 200, 200))
                        .into(findViewById<CircleImageView>(R.id.civEmployerSettingPhoto))
                }
            }
            else -> {
                findViewById<CircleImageView>(R.id.civEmployerSettingPhoto).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.ivEmployerSettingImageDefault).visibility = View.VISIBLE
            }
        }
    }
    private fun loadNoticeInfo() {
        // The last notice id saved in preferences is sent with the request.
        nonageViewModel.fetchSettingData(getPref("loginData", "lastNoticeId"))
    }
    private fun loadActivePopup() {
        actPopupViewModel.fetchActStatus()
    }
    /**
     * The exposure block and the profile divider line are never shown together.
     */
    private fun setExposureVisible(visible: Boolean) {
        findViewById<LinearLayout>(R.id.llStickyExposureMain).visibility =
            if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.viewEmployerSettingProfileLine).visibility =
            if (visible) View.GONE else View.VISIBLE
    }
    private fun setGcmIcon(imageButton: ImageView?, key: String) {
        // Only the exact on value shows the switch as on. Any other stored value, including none,
        // shows it as off.
        if (getLoginPref(key) == pushOnValue) {
            imageButton?.setImageResource(R.drawable.set_2_switchon)
        } else {
            imageButton?.setImageResource(R.drawable.set_2_switchoff)
        }
    }
    private fun updateLoginUi() {
        if (isLoggedIn()) {
            findViewById<LinearLayout>(R.id.llEmployerSettingLogin).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvEmployerSettingLogin).text = "登出"
            findViewById<LinearLayout>(R.id.llEmployerSettingPushSetting).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvEmployerSettingAuditStatus).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivEmployerSettingNotice).visibility = View.VISIBLE
            loadUserProfile()
            setGcmIcon(findViewById(R.id.ibEmployerSettingSystem), "gcm_4")
            setGcmIcon(findViewById(R.id.ibEmployerSettingMessage), "gcm_2")
            setGcmIcon(findViewById(R.id.ibEmployerSettingApply), "gcm_3")
        } else {
            findViewById<TextView>(R.id.tvEmployerSettingName).text = "尚未登入"
            findViewById<TextView>(R.id.tvEmployerSettingLogin).text = "登入"
            findViewById<AppCompatImageView>(R.id.ivEmployerSettingImageDefault).visibility = View.VISIBLE
            findViewById<CircleImageView>(R.id.civEmployerSettingPhoto).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivEmployerSettingDot).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivEmployerSettingNotice).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvEmployerSettingNoticeCount).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llEmployerSettingPushSetting).visibility = View.GONE
            banner?.hideContainer()
            findViewById<TextView>(R.id.tvEmployerSettingAuditStatus).visibility = View.GONE
        }
    }
    /**
     * The order is: check the network, flip the stored flag, redraw the icon, then send the new
     * stored value to the server.
     */
    private fun applyGcmSetting(imageButton: ImageView?, title: String, key: String) {
        if(!checkNetworkAndNotify(true)){
            return
        }

        // Toggles the stored push preference between the on and off values
        setPushFlag(key, if (isLoginFlagSet(key)) pushOffValue else pushOnValue)
        setGcmIcon(imageButton, key)
        updatePushWithProgress(key, getLoginPref(key))
    }
    private fun refreshPage() {
        findViewById<AppCompatTextView>(R.id.tvEmployerSettingTitle).text =
            "功能設定" + ""
        loadStickyExposure()
    }
}

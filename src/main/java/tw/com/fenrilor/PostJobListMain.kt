/*
 * Runs a job-management screen: two ViewPager2 pages of PostJobListFragment, linked to a
 * TabLayout, under a header, with a verification banner, a draggable post button and an
 * interview-attendance bottom sheet. onCreate binds views, listeners, tabs and LiveData observers
 * once. Each onResume starts the fetches again: interview attendance, optional activity popups,
 * and company settings, which load once the app check calls back. Observer results go into
 * PublicActivity's static audit and profile status fields, and onActivityResult and
 * checkBackFromPost read them later. Shared flags and preferences decide when onResume clicks the
 * hidden refresh button to reload both list pages.
 */
package tw.com.fenrilor

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.request.AuditStatusType
import tw.com.lorvinix.model.data.callApiParameter.request.IsShowType
import tw.com.lorvinix.model.data.callApiResult.announcement.TargetPopupInfoModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.postJobList.InterviewAttendanceResult
import tw.com.lorvinix.utils.MovableButton
import tw.com.lorvinix.view.companyProfileEdit.CompanyProfileEditActivity
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.postWhat.PostWhat
import unnamed.ActPopupViewModel
import unnamed.ActionCallback
import unnamed.ApiCallback
import unnamed.AppConfigPresenter
import unnamed.ApiRequest
import unnamed.AppPreferences
import unnamed.ClickCallback
import unnamed.ColorHelper
import unnamed.CompanyProfileViewModel
import unnamed.DeepLinkHandler
import unnamed.DialogHelper
import unnamed.DialogUtils
import unnamed.InterviewAttendanceViewModel
import unnamed.InterviewResultPresenter
import unnamed.LifecycleCallbacks
import unnamed.PopupAdView
import unnamed.PostJobListFragment
import unnamed.PreferenceProperty
import unnamed.TargetPopupDialog
import unnamed.ToastHelper
import unnamed.currentCycleDate
import unnamed.dpToPx
import unnamed.isNewCycle
import unnamed.setViewMargins
import unnamed.setVisibilityState

/**
 * Handles its own header and banner clicks through View.OnClickListener. As an ActionCallback it
 * is handed to InterviewResultPresenter, so presenter actions reload the attendance sheet.
 */
class PostJobListMain : PublicActivity(), View.OnClickListener, ActionCallback {

    companion object {
        /**
         * Set to true in onCreate and never reset in this class, so other classes can tell that
         * the screen has been built at least once.
         */
        var isPostJobListCreated = false
        /**
         * This class only reads this flag, in onResume, where true forces a click on the refresh
         * button; something outside must set it.
         */
        var needRefreshJobList = false
        private var sSavedTabCount: Int = 0
        val tabCount: Int get() = sSavedTabCount
        /** The page the pager shows; the list pages and their banners compare their own page with it. */
        private var sListType = 0
        /**
         * Read-only accessor, so other classes cannot change the page index; only the tab-selected
         * listener writes sListType.
         */
        fun listType(): Int = sListType
    }

    /**
     * Koin's viewModel() delegate creates each view model lazily on first access and scopes it to
     * this activity.
     */
    private val mainViewModel: ActPopupViewModel by viewModel()
    private val jobViewModel: InterviewAttendanceViewModel by viewModel()
    private val companyViewModel: CompanyProfileViewModel by viewModel()

    /**
     * Filled by the TabLayoutMediator callback in tab-position order, so an index here matches a
     * tab position; isValidIndex guards reads made before the tabs are configured.
     */
    private var tabViews = mutableListOf<View>()

    /**
     * Compared with "yes" in onResume to force a reload; the refresh listener writes "no" under
     * the same two keys through putStringPref.
     */
    private val jobListRelo: String by PreferenceProperty("joblist", "relo", "")
    /**
     * Passed to isNewCycle before the target popup is shown, and set to currentCycleDate() once
     * that popup has been displayed.
     */
    private var cycleDate: String by PreferenceProperty("companyCycleDate", "companyCycleDate", "")

    lateinit var movableButton: MovableButton
    private lateinit var btnMap: ImageButton
    private lateinit var btnBack: View
    private lateinit var tvTitle: TextView
    private lateinit var include_chick_active_header: View

    /**
     * Index of the tab that is highlighted now; the mediator uses it to colour each new tab view,
     * and the listener uses it to clear the old tab before it is overwritten.
     */
    private var selectedTab = 0
    /**
     * Together with secondTabIndex this is used both as a pager position and as the page-type code
     * stored in pageTypes.
     */
    private var firstTabIndex = 0
    private val secondTabIndex = 1

    /**
     * The length of this array sets the adapter's page count (two); the tab labels come from a
     * string-array resource instead.
     */
    private val tabTitles = arrayOf("已刊登", "未刊登")
    /**
     * Evaluated during construction, when firstTabIndex is still 0, so this holds [0, 1].
     */
    private val pageTypes = intArrayOf(firstTabIndex, secondTabIndex)
    /**
     * createFragment overwrites each slot with the list fragment for that position.
     */
    private val pageFragments: Array<Fragment> = arrayOf(Fragment(), Fragment())
    /**
     * Set from company data: "1" leads to the company-verification banner and PostJobStore, "2" to
     * the personal-profile banner; an empty value hides the banner.
     */
    private var lastDraftType = ""

    private var popupShowCount = 1
    /**
     * Created while the activity is built on the main thread, so it posts to the main looper;
     * onPause removes loginCheckTask from it.
     */
    private val handler = Handler()
    /**
     * Read once at the end of onCreate; the default 0 opens the first page.
     */
    var initialPage = 0

    // ==================== Pager 設定 ====================

    private val pagerAdapter: FragmentStateAdapter by lazy { TabPagerAdapter(this) }

    /**
     * Posted one second after onResume for user mode "2" and removed in onPause, so the "index"
     * popup request does not fire once the screen has left the foreground.
     */
    private val loginCheckTask = Runnable { openPopup("index") }

    // ==================== Click Listeners ====================

    private val refreshClickListener = View.OnClickListener {
        // Does nothing when the network check fails. Otherwise it rebuilds the header and the
        // network views and refreshes whichever list pages already exist; the safe calls skip
        // pages not yet created. It then writes "no" so the next onResume does not trigger the
        // reload again.
        if (checkNetworkAndNotify(true)) {
            setupHeader()
            updateNoNetworkView()
            findFirstPageFragment()?.refreshJobs()
            findSecondPageFragment()?.refreshJobs()
            putStringPref("joblist", "relo", "no")
        }
    }

    /**
     * Only onCreate does work; the other lifecycle hooks are empty. The listener is given to
     * MovableButton.configure, and it acts only for user mode "2".
     */
    private val movableButtonListener = object : LifecycleCallbacks {
        override fun onCreate() {
            val intent = Intent()
            val b = Bundle()
            if (AppPreferences.instance.userMode == "2") {
                // A phone that is not verified (status other than "2") is sent to PhoneCheck
                // without a result request. A verified phone starts the PostWhat flow for result
                // 34.
                if (getPref("mobile", "verify_status") != "2") {
                    ToastHelper.getInstance().showCenteredMessage(cont, "驗證手機號碼才能免費刊登喔～")
                    intent.setClass(cont, PhoneCheck::class.java)
                    b.putBoolean("isFromPostMain", true)
                    intent.putExtras(b)
                    startActivity(intent)
                } else {
                    intent.setClass(cont, PostWhat::class.java)
                    b.putBoolean("isNew", true)
                    b.putString("step", "1")
                    b.putBoolean("isFromPostMain", true)
                    intent.putExtras(b)
                    startActivityForResult(intent, 34)
                    applyTransition(23)
                }
            }
        }

        override fun onStart() {}
        override fun onResume() {}
        override fun onPause() {}
        override fun onDestroy() {}
    }

    // ==================== init ====================

    fun bindTabs() {
        // The pager adapter must be set before the mediator attaches, because TabLayoutMediator
        // reads its item count to build the tabs.
        findViewById<ViewPager2>(R.id.vpPostJobListPager).adapter = pagerAdapter
        // With state saving off, the pager does not restore its own position after recreation;
        // onCreate sets it from initialPage instead.
        findViewById<ViewPager2>(R.id.vpPostJobListPager).isSaveEnabled = false

        // The callback runs for each position whenever the tabs are filled. It inflates a custom
        // tab view, takes the label from the resource string array by position, picks the selected
        // or unselected colour by comparing with selectedTab, shows the divider only on position
        // 0, and keeps the view in tabViews.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.clPostJobListTab),
            findViewById<ViewPager2>(R.id.vpPostJobListPager)
        ) { tab: TabLayout.Tab, position: Int ->
            val view = LayoutInflater.from(this).inflate(R.layout.job_manager_view_pager_tab, null)
            view.findViewById<AppCompatTextView>(R.id.tvJobManagerViewPagerTabText).text =
                resources.getStringArray(2130903052)[position]
            view.findViewById<AppCompatTextView>(R.id.tvJobManagerViewPagerTabText)
                .setTextColor(ColorHelper.getColor(this, if (selectedTab == position) 2131099690 else 2131099853))
            view.findViewById<View>(R.id.tvJobManagerViewPagerTabDivider).setVisibilityState(position == 0)
            tab.setCustomView(view)
            tabViews.add(view)
            // Each tab configuration moves the pager to selectedTab with smooth scrolling.
            findViewById<ViewPager2>(R.id.vpPostJobListPager).setCurrentItem(selectedTab, true)
        }.attach()
    }

    /**
     * When logged in, it points the activity's own launch intent (Activity.getIntent) at
     * CompanyProfileEditActivity, so that intent's extras go along. When logged out, it opens the
     * login screen.
     */
    private fun openPostJobOrLogin() {
        if (isLoggedIn()) {
            intent.setClass(this, CompanyProfileEditActivity::class.java)
            startActivity(intent)
            applyTransition(21)
        } else {
            openLogin()
        }
    }

    /**
     * Passes this activity's toString() as "from" and a fixed screen title, so the login screen
     * can tell where it was opened from.
     */
    fun openLogin() {
        val intent = Intent()
        val b = Bundle()
        intent.setClass(this, Login::class.java)
        b.putString("from", toString())
        b.putString("fromTitle", "職缺管理")
        intent.putExtras(b)
        startActivity(intent)
        applyTransition(21)
    }

    // ==================== Click Handler ====================

    override fun onClick(view: View) {
        val intent = Intent()
        val b = Bundle()
        when (view.id) {
            2131296562 -> openPostJobOrLogin()
            R.id.buttonPostJobListGoView -> {
                if (getPref("mobile", "verify_status") != "2") {
                    ToastHelper.getInstance().showCenteredMessage(cont, "請先驗證手機!")
                    intent.setClass(cont, PhoneCheck::class.java)
                    b.putBoolean("isFromPostMain", true)
                    intent.putExtras(b)
                    startActivity(intent)
                } else if (lastDraftType == "1") {
                    intent.setClass(this, PostJobStore::class.java)
                    startActivityForResult(intent, 30)
                    applyTransition(21)
                } else {
                    intent.setClass(cont, ProFileNew::class.java)
                    b.putString("from", "setting")
                    intent.putExtras(b)
                    startActivityForResult(intent, 30)
                    applyTransition(21)
                }
            }
            R.id.ivPostJobListAddNewJob -> {
                if (getPref("mobile", "verify_status") != "2") {
                    ToastHelper.getInstance().showCenteredMessage(cont, "驗證手機號碼才能免費刊登喔～")
                    intent.setClass(cont, PhoneCheck::class.java)
                    b.putBoolean("isFromPostMain", true)
                    intent.putExtras(b)
                    startActivity(intent)
                } else {
                    intent.setClass(cont, PostJob::class.java)
                    b.putBoolean("isNew", true)
                    b.putString("step", "1")
                    intent.putExtras(b)
                    startActivityForResult(intent, 34)
                    applyTransition(23)
                }
            }
        }
    }

    // ==================== Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: bindViews must run first, because setupClickListeners and setupHeader
        // read the lateinit btnMap, btnBack and tvTitle and would throw if they were still unset.
        // bindTabs attaches the adapter before the tab listener and observers are added. The pager
        // is moved to initialPage only after everything else is wired.
        super.onCreate(savedInstanceState)
        setContentView(2131492964)
        bindViews()
        isPostJobListCreated = true
        setupClickListeners()
        bindTabs()
        setupTabListener()
        updateNoNetworkView()
        setupHeader()
        observeViewModels()
        findViewById<ViewPager2>(R.id.vpPostJobListPager).currentItem = initialPage
        AppConfigPresenter(this).sendAppCheck()
    }

    /**
     * requestCode and resultCode are not checked. Whenever the shared audit status is "1", the
     * pager switches to the second page on return from any launched screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (PublicActivity.auditStatus == "1") {
                findViewById<ViewPager2>(R.id.vpPostJobListPager).currentItem = 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) { }

    /**
     * The back key is consumed and shows a leave confirmation instead of finishing the activity;
     * other keys keep the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLeaveConfirm()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Removing the task here pairs with the postDelayed in onResume, so at most one pending login
     * check exists per resume.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(loginCheckTask)
    }

    /**
     * Runs on every return to the foreground. It reloads the attendance sheet, schedules the
     * movable button, consumes one-shot popup flags, restyles the parent window, refreshes the
     * lists when asked to, and loads company data.
     */
    override fun onResume() {
        super.onResume()
        loadInterviewAttendance()
        showMovableButtonDelayed()
        // The flag is written "false" before the popup opens, so the "post_job" popup appears once
        // for each time the flag is set.
        if (getPref("postjob", "showPopup") == "true") {
            putStringPref("postjob", "showPopup", "false")
            openPopup("post_job")
        }
        if (AppPreferences.instance.userMode == "2") {
            handler.postDelayed(loginCheckTask, 1000L)
        }
        // The header container that PopupAdView fills chooses the window style:
        // applyParentWindowStyle when it is visible, otherwise the Dark variant.
        if (include_chick_active_header.visibility == View.VISIBLE) {
            applyParentWindowStyle()
        } else {
            applyParentWindowStyleDark()
        }
        // Activity.parent is null unless the screen is hosted inside another activity; the `is`
        // check is then false and the tab update is skipped.
        if (parent is MainTabActivity) {
            (parent as MainTabActivity).updateTabVisibility()
        }
        updateNoNetworkView()
        putStringPref("show", "one", "contact")
        // Any one of three conditions reloads the lists. performClick sends the reload through the
        // listener, so the network check and the reset of "relo" to "no" happen there too.
        if (PublicActivity.isPendingRefresh || jobListRelo == "yes" || needRefreshJobList) {
            findViewById<Button>(R.id.btn_refresh).performClick()
        }
        // Both callbacks load company data, so the banner and audit fields refresh whether the app
        // check succeeds or fails.
        AppConfigPresenter(this).startAppCheck(object : ApiCallback {
            override fun onSuccess(jsonObj: JSONObject) {
                loadCompanyData()
            }

            override fun onError(jsonObj: JSONObject) {
                loadCompanyData()
            }
        })
    }

    // ==================== Interface Implementation ====================

    override fun onAction() = loadInterviewAttendance()

    /**
     * The popup result arrives later through the actPopupLiveData observer registered in
     * observeViewModels.
     */
    fun openPopup(type: String) {
        mainViewModel.fetchActPopup(type)
    }

    /**
     * Guards against reading tabViews before the mediator has filled it. For example, index 1 with
     * only one stored view returns false.
     */
    private fun isValidIndex(index: Int): Boolean = index >= 0 && tabViews.size > index

    fun selectPage(pageIndex: Int) { findViewById<ViewPager2>(R.id.vpPostJobListPager).currentItem = pageIndex }

    /**
     * Maps a login method to an analytics event name; null or any other value logs nothing.
     */
    fun logRegisterEvent(type: String?) {
        when (type) {
            "pass" -> trackEvent("F_pass_register_jobmanage")
            "fb" -> trackEvent("F__FB_jobmanage")
            "mobile" -> trackEvent("F_mobile_register_jobmanage")
        }
    }

    /**
     * Views are looked up by numeric id. The title view is also assigned to the inherited
     * titleView field through also.
     */
    fun bindViews() {
        btnMap = findViewById(2131296562)
        val layout = findViewById<LinearLayout>(2131297884)
        val button = findViewById<Button>(2131296521)
        val secondButton = findViewById<Button>(2131296522)
        btnBack = findViewById(2131296497)
        tvTitle = findViewById<TextView>(2131299219).also { titleView = it }
        include_chick_active_header = findViewById(2131298226)
    }

    fun setupClickListeners() {
        findViewById<Button>(R.id.btn_refresh).setOnClickListener(refreshClickListener)
        findViewById<Button>(R.id.buttonPostJobListGoView).setOnClickListener(this)
        btnMap.setOnClickListener(this)
    }

    fun observeViewModels() {
        // The activity flags are applied only when the matching field is non-null. When the
        // campaign is on air, the data goes through Gson into a JSONObject for PopupAdView, which
        // renders into the header container. A click records an "ad_impression" request for the ad
        // id and then opens the deep link.
        mainViewModel.actPopupLiveData.observe(this) { model ->
            popupShowCount++
            val data = model.data
            if (data != null) {
                data.is_on_air?.let { setOnAir(it) }
                data.is_expired?.let { setActiveExpired(it) }
                data.isFirstTime?.let { setFirstTimeFlag(it) }
                if (data.is_on_air == true) {
                    val jsonObject = JSONObject(Gson().toJson(data))
                    PopupAdView(this, jsonObject, include_chick_active_header, 1, object : ClickCallback {
                        override fun onResult(msg: String, adId: String) {
                            val map = HashMap<String, String>()
                            map["ad_id"] = "" + adId
                            ApiRequest(this@PostJobListMain, map, "ad_impression", "post")
                            DeepLinkHandler().openDeepLinkString(this@PostJobListMain, msg, true)
                        }
                    })
                    // Exactly one shared flag is cleared: a pending refresh flag is consumed
                    // first; only if none is pending is isShowActPopup turned off.
                    if (PublicActivity.isPendingRefresh) {
                        PublicActivity.isPendingRefresh = false
                    } else {
                        PublicActivity.isShowActPopup = false
                    }
                }
            }
        }
        // Any status other than 200 hides the sheet. A 200 response with null data leaves the
        // sheet as it is.
        jobViewModel.interviewAttendanceResult.observe(this) { model ->
            if (model.status_code != 200) {
                hideBottomSheet()
            } else {
                model.data?.let { showInterviewSheet(it) }
            }
        }
        // Blank or null statuses default to "1". For example, an empty auditStatus becomes "1", so
        // onActivityResult switches to the second page. updateMessageDot receives the raw value,
        // not the defaulted one.
        companyViewModel.companyLiveData.observe(this) { result ->
            PublicActivity.auditStatus = if (result.auditStatus.isNullOrBlank()) "1" else result.auditStatus
            PublicActivity.caseProfileStatus =
                if (result.caseProfileStatus.isNullOrBlank()) "1" else result.caseProfileStatus
            lastDraftType = if (result.lastDraftType.isNullOrBlank()) "" else result.lastDraftType
            updateMessageDot(result.noticeCompanyDetailStatus, result.auditStatus)
            // For example, draft "1" with audit "4" shows the company-verification text and
            // button; draft "1" with audit "3" hides the banner. Draft "2" uses caseProfileStatus
            // the same way.
            if (lastDraftType.isNotEmpty()) {
                if (lastDraftType == "1") {
                    if (result.auditStatus != "1" && result.auditStatus != "4") {
                        findViewById<LinearLayout>(R.id.llPostJobListMessage).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvPostJobListMessage).text = "驗證公司資料才能上架或送審職缺喔"
                        findViewById<Button>(R.id.buttonPostJobListGoView).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llPostJobListMessage).visibility = View.VISIBLE
                    }
                } else if (lastDraftType == "2") {
                    if (result.caseProfileStatus != "1" && result.caseProfileStatus != "4") {
                        findViewById<LinearLayout>(R.id.llPostJobListMessage).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvPostJobListMessage).text = "驗證個人資料才能上架或送審任務喔"
                        findViewById<Button>(R.id.buttonPostJobListGoView).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llPostJobListMessage).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<LinearLayout>(R.id.llPostJobListMessage).visibility = View.GONE
                }
                // Called after the shared statuses are updated above, so the guide dialog checks
                // fresh values.
                checkBackFromPost()
            } else {
                findViewById<LinearLayout>(R.id.llPostJobListMessage).visibility = View.GONE
            }
        }
        // A failed company fetch hides the banner instead of leaving stale text on screen.
        companyViewModel.errorCompanyProfileLiveData.observe(this) {
            findViewById<LinearLayout>(R.id.llPostJobListMessage).visibility = View.GONE
        }
    }

    fun setupTabListener() {
        findViewById<TabLayout>(R.id.clPostJobListTab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) { }
            override fun onTabReselected(tab: TabLayout.Tab) { }
            // The previous tab's colour is reset before selectedTab is overwritten. The new index
            // also goes into sListType, which the list pages compare with their own page.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (isValidIndex(selectedTab)) {
                    tabViews[selectedTab].findViewById<AppCompatTextView>(
                        R.id.tvJobManagerViewPagerTabText)
                        .setTextColor(ColorHelper.getColor(this@PostJobListMain, 2131099853))
                }
                selectedTab = tab.position  // 更新選中的 Tab
                sListType = selectedTab
                if (isValidIndex(selectedTab)) {
                    tabViews[selectedTab].findViewById<AppCompatTextView>(
                        R.id.tvJobManagerViewPagerTabText)
                        .setTextColor(ColorHelper.getColor(this@PostJobListMain, 2131099690))
                }
            }
        })
    }

    // ==================== Update Views ====================

    fun updateNoNetworkView() {
        if (isNetworkConnected()) {
            if (isLoggedIn()) {
                findViewById<ImageView>(R.id.ivPostJobListAddNewJob).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llPostJobListShareNothing).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivPostJobListAddNewJob).visibility = View.GONE
            }
            findViewById<View>(R.id.partialPostJobListNoNetwork).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llPostJobListShareNothing).visibility = View.GONE
            findViewById<View>(R.id.partialPostJobListNoNetwork).visibility = View.VISIBLE
        }
    }

    /**
     * This also makes the add button visible. In onCreate it runs after updateNoNetworkView, so
     * its VISIBLE wins. In the refresh listener it runs before, so the network check decides.
     */
    fun setupHeader() {
        btnMap.visibility = View.VISIBLE
        btnMap.setImageResource(2131231240)
        // 16 is converted from dp to pixels, so the padding looks the same on every screen
        // density.
        val padding = 16.dpToPx(this)
        btnMap.setPadding(padding, padding, padding, padding)
        findViewById<AppCompatImageView>(R.id.ivHeaderNewMessageDot).setViewMargins(top = 15, right = 14)
        btnBack.visibility = View.GONE
        findViewById<ImageView>(R.id.ivPostJobListAddNewJob).visibility = View.VISIBLE
        tvTitle.text = "職缺管理"
    }

    /**
     * The button is created once and kept across resumes. Each call then schedules configure 600
     * ms later, using MainTabActivity's content size and movableButtonListener.
     */
    fun showMovableButtonDelayed() {
        if (!::movableButton.isInitialized) {
            movableButton = MovableButton(this)
        }
        Handler().postDelayed({
            movableButton.configure(MainTabActivity.contentWidth, MainTabActivity.contentHeight, movableButtonListener, 0)
        }, 600L)
    }

    /**
     * Records are turned into a JSONArray through Gson. An empty list removes the sheet: an
     * expanded sheet is first made hideable and then animated to hidden, while a collapsed but
     * visible sheet is simply set to GONE. A non-empty list shows the sheet, fills the presenter
     * and makes it non-hideable.
     */
    fun showInterviewSheet(result: InterviewAttendanceResult) {
        val behavior = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottom_sheet1))
        val array = JSONArray(Gson().toJson(result.records))
        if (array.length() == 0) {
            findViewById<TextView>(R.id.tvPostJobListAddNewJobSpace).visibility = View.GONE
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else if (findViewById<ConstraintLayout>(R.id.bottom_sheet1).visibility == View.VISIBLE) {
                findViewById<ConstraintLayout>(R.id.bottom_sheet1).visibility = View.GONE
            }
            return
        }
        findViewById<TextView>(R.id.tvPostJobListAddNewJobSpace).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.bottom_sheet1).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.lin_bottom_sheet_tips).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtv_slide_up_post_list_title).text = result.title
        findViewById<TextView>(R.id.tvPostJobListAddNewJobSpace).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.lin_slide_up_post_list_header).visibility = View.VISIBLE
        // Any state other than hidden or collapsed (expanded, dragging, settling) collapses the
        // sheet; hidden or collapsed expands it.
        findViewById<LinearLayout>(R.id.lin_slide_up_post_list_header).setOnClickListener {
            // Tapping the header toggles the sheet between expanded and collapsed
            if (behavior.state != BottomSheetBehavior.STATE_HIDDEN && behavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // A non-hideable sheet cannot be swiped away while records exist; the empty branch
        // re-enables hiding before it hides the sheet.
        behavior.isHideable = false
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_list_slide_up_resume)
        val listPresenter = InterviewResultPresenter(this, recyclerView, array, this)
        listPresenter.loadItems()
        // Expanding the sheet marks the attendance records as read through the presenter built for
        // this result.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    listPresenter.logAttendanceRead()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) { }
        })
    }

    fun hideBottomSheet() {
        findViewById<ConstraintLayout>(R.id.bottom_sheet1).visibility = View.GONE
    }

    /**
     * A logged-out user gets no fetch, and the sheet is hidden right away.
     */
    fun loadInterviewAttendance() {
        if (isLoggedIn()) {
            jobViewModel.fetchInterviewAttendance()
        } else {
            hideBottomSheet()
        }
    }

    private fun loadCompanyData() {
        companyViewModel.fetchCompanySettingData()
    }

    // Shows the verification prompt once after returning from a post flow
    fun checkBackFromPost() {
        // Both flags are reset before the status checks, so the guide shows at most once per
        // return, even when no dialog is warranted. postType 1 checks the company audit status, 2
        // the personal profile status; each shows a different guide whose confirm action opens the
        // profile editor or login.
        if (getBooleanPref("Back", "post")) {
            val postType = getIntPref("Back", "postType")
            putBooleanPref("Back", "post", false)
            putIntPref("Back", "postType", 0)
            if (postType == 1) {
                if (PublicActivity.auditStatus == "1" || PublicActivity.auditStatus == "4") {
                    DialogHelper.showGuideDialog(this, "", 1) { openPostJobOrLogin() }
                }
            } else if (postType == 2 &&
                (PublicActivity.caseProfileStatus == "1" || PublicActivity.caseProfileStatus == "4")) {
                DialogHelper.showGuideDialog(this, "", 5) { openPostJobOrLogin() }
            }
        }
    }

    // ViewPager2 tags its fragments with "f" + item id
    fun findSecondPageFragment(): PostJobListFragment? {
        // FragmentStateAdapter's default getItemId returns the position, so this looks up tag
        // "f1". It returns null if the page was never created or holds some other fragment.
        val fragment = supportFragmentManager.findFragmentByTag("f" + pagerAdapter.getItemId(secondTabIndex))
        return fragment as? PostJobListFragment
    }

    fun findFirstPageFragment(): PostJobListFragment? {
        val fragment = supportFragmentManager.findFragmentByTag("f" + pagerAdapter.getItemId(firstTabIndex))
        return fragment as? PostJobListFragment
    }

    // ==================== Company Data ====================

    fun updateMessageDot(showMessage: String?, auditStatus: String?) {
        val values = arrayOf(showMessage, auditStatus)
        if (values.all { it != null }) {
            val (showMsg, audit) = values.filterNotNull()
            val shouldShow = showMsg == IsShowType.TRUE.code
            findViewById<AppCompatImageView>(R.id.ivHeaderNewMessageDot).setVisibilityState(shouldShow)
            val isPubOrReviewing = (audit == AuditStatusType.AuditReviewing.code
                || audit == AuditStatusType.AuditPassed.code)
            if (shouldShow && isPubOrReviewing && isNewCycle(cycleDate)) { showTargetPopup() }
        }
    }

    // ==================== Popup ====================

    fun showTargetPopup() {
        // Without a MainTabActivity parent the tab reads as 0, so the popup shows only when the
        // hosting tab screen is on tab 4.
        val topTab = if (parent is MainTabActivity) (parent as MainTabActivity).getCurrentTab() else 0
        if (topTab == 4) {
            readPopupModel()?.let { popup ->
                DialogUtils.showWarningPopup(supportFragmentManager, popup, object : TargetPopupDialog.PopupActionListener {
                    override fun onConfirm() { openPostJobOrLogin() }
                    override fun onCancel() {}
                })
                // The cycle date is saved only after a popup model was found and shown, so a
                // missing template does not use up the cycle.
                cycleDate = currentCycleDate()
            }
        }
    }

    /**
     * The template is read through a local delegated property. A blank value returns null.
     * Otherwise Gson parses the whole SuccessResponseModel wrapper; the TypeToken keeps the
     * generic type, and malformed JSON throws from Gson. The inner model's icon is then replaced
     * with a fixed drawable id.
     */
    fun readPopupModel(): TargetPopupInfoModel? {
        val popupStr: String by PreferenceProperty("popupCommonTemplate", "popupCommonTemplate", "")
        val model: TargetPopupInfoModel?
        if (!popupStr.isBlank()) {
            model = Gson().fromJson<SuccessResponseModel<TargetPopupInfoModel>>(
                popupStr, object : TypeToken<SuccessResponseModel<TargetPopupInfoModel>>() {}.type).data
            model?.icon = 2131231176
        } else {
            model = null
        }
        return model
    }

    /**
     * Builds one PostJobListFragment per position. Type 0 calls newInstance(1, 0) and type 1 calls
     * newInstance(0, 1). Each fragment is stored in pageFragments before it is returned.
     */
    inner class TabPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {

        override fun getItemCount(): Int = tabTitles.size

        override fun createFragment(position: Int): Fragment {
            val type = pageTypes[position]
            if (type == firstTabIndex) {
                pageFragments[position] = PostJobListFragment.newInstance(1, 0)
            } else if (type == secondTabIndex) {
                pageFragments[position] = PostJobListFragment.newInstance(0, 1)
            }
            return pageFragments[position]
        }
    }
}

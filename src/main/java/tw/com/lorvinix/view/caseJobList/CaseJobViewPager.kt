/*
 * Hosts a tabbed ViewPager2 of case-list pages, a draggable floating ad button and a red dot on
 * the task tab. onCreate builds the pager with the TabLayoutMediator and then attaches the tab
 * listener; onResume reloads the floating ad, configures the button and recomputes the dot from
 * two stored version strings. Tab selection restyles custom tab views kept in tabViews by
 * position, and opening the task tab stores the server version as the app's version so the dot
 * stays hidden. The first page's fragment is found through ViewPager2's "f<itemId>" tag so its
 * location mask can be checked or dismissed.
 */
package tw.com.lorvinix.view.caseJobList

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tw.com.lorvinix.utils.MovableButton
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import unnamed.CaseJobListFragment
import unnamed.CaseJobListFragment2
import unnamed.CaseJobListViewModel
import androidx.core.content.ContextCompat
import unnamed.DeepLinkHandler
import unnamed.GlideRequestOptions
import unnamed.ImageLoader2
import org.koin.android.ext.android.getKoin
import unnamed.LifecycleCallbacks

class CaseJobViewPager : PublicActivity() {
    /**
     * Resolved from Koin on first access, under a lock, so every use in this activity shares one
     * instance.
     */
    private val viewModel: CaseJobListViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CaseJobListViewModel>()
    }

    /***tab title 用 start***/

    private lateinit var mContext: Context
    private var pagerAdapter: FragmentStateAdapter? = null
    /**
     * Selected tab position, read by the back key, the tab styling and the task dot; starts at 0.
     */
    private var currentTab2 = 0//目前分頁index
    /**
     * Filled by the mediator's configure callback, one view per tab as it is created; reads are
     * guarded by isTabIndexValid.
     */
    private val tabViews = mutableListOf<View>()
    private lateinit var movableButton: MovableButton

    /**
     * Set only by setCaseInfo with non-empty values and handed to the first page when the adapter
     * creates it.
     */
    private var caseTitle: String? = null
    private var caseSubtitle: String? = null
    private var caseExtra: String? = null

    /***tab title 用 end***/

    /**紅點用 start***/
    private lateinit var taskVersionFromApi: String/**後台傳入task_version**/
    /**
     * Both are lateinit and are filled by loadTaskVersions, which must run before updateTaskDot
     * compares them or saveTaskVersionFromApi writes one.
     */
    private lateinit var taskVersionFromApp: String/**app端存入task_version_App**/

    companion object {
        /**
         * Position of the tab that carries the red dot.
         */
        const val TASK_TAB_INDEX = 1
    }
    /**紅點用 end***/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pageId is assigned before setContentView so both use the same layout.
        pageId = R.layout.case_job_view_pager
        setContentView(pageId)
        mContext = this
        initViews()
        setupTabListeners()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {//手機返回鍵
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // On the list page the first back press goes to the location mask: if
                // dismissLocationMask returns true, nothing more happens; otherwise the leave
                // prompt is shown.
                if (currentTab2 == 0) {//案件清單頁
                    if (!isLocationSelectShown()) {
                        showLeaveConfirm()//跳提示
                    }
                } else {
                    showLeaveConfirm()//跳提示
                }
                // Consuming the key stops the default back handling, so leaving only happens
                // through the prompt.
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        applyParentWindowStyleLight()
        // Must run before setType because movableButton is lateinit and is created inside
        // setupMovableButton.
        setupMovableButton()
        movableButton.setType(1)
        updateTaskDot()

        //記錄進入案件列表
        putStringPref("show", "one", "caseList")
    }


    /***tab title 用 start***/
    private fun initViews() {
        setupViewPager()
        observeFloatAd()
    }

    /***浮動按鈕邏輯 start***/

    private val floatCallback = object : LifecycleCallbacks {
        override fun onCreate() {
            refreshFloatImage("before_img")
            viewModel.floatAdCaseListLiveData.value?.let { item ->
                viewModel.clickAd(item.data.ad_id.toString())
                val deepLinkHandler = DeepLinkHandler()
                deepLinkHandler.openDeepLinkString(mContext, item.data.action_link,true)
            }
        }

        override fun onStart() {
            refreshFloatImage("before_img")
        }

        override fun onResume() {
            refreshFloatImage("after_img")
        }

        override fun onPause() {
            refreshFloatImage("before_img")
        }

        override fun onDestroy() {
            refreshFloatImage("after_img")
        }
    }

    private fun setupMovableButton() {
        // Requests fresh ad data on every resume; the result comes back through the LiveData
        // observed in observeFloatAd.
        viewModel.loadFloatAdCaseList()

        // Created once and reused; configure is repeated each resume with the content size
        // currently stored on MainTabActivity.
        if (!::movableButton.isInitialized) movableButton = MovableButton(mContext)
        movableButton.configure(MainTabActivity.contentWidth, MainTabActivity.contentHeight, floatCallback, 1)
    }


    private fun observeFloatAd() {
        // Each new ad value resets the float to the before image and reapplies the mask check.
        viewModel.floatAdCaseListLiveData.observe(this) {
            refreshFloatImage("before_img")
        }
    }

    /**
     * Hides the float while a mask is shown and blocks swiping so the pager can't leave the masked
     * page. No ad data or an empty before image keeps the float GONE whatever the mask state.
     */
    fun updateFloatAndInput(isMaskShown: Boolean) {
        viewModel.floatAdCaseListLiveData.value?.let {
            if (it.data.click_before_img.isNotEmpty()) {
                findViewById<MovableButton>(R.id.case_list_movable_float).visibility =
                    if (isMaskShown) View.GONE else View.VISIBLE
            } else {
                findViewById<MovableButton>(R.id.case_list_movable_float).visibility = View.GONE
            }
        } ?: run {
            findViewById<MovableButton>(R.id.case_list_movable_float).visibility = View.GONE
        }

        findViewById<ViewPager2>(R.id.caseJob_vp_content).isUserInputEnabled = !isMaskShown
    }


    /**
     * Accepts only "before_img" or "after_img"; any other flag, or no loaded ad data, leaves the
     * float untouched. Only the before branch checks the mask; the after branch shows the float
     * whenever its image is non-empty.
     */
    fun refreshFloatImage(flag: String) {
        if (flag == "before_img") {
            viewModel.floatAdCaseListLiveData.value?.let { result ->
                if (result.data.click_before_img != "") {
                    // If the first page's fragment can't be found, the mask counts as hidden.
                    val isShow = getFirstFragment()?.isLocationMaskVisible() ?: false
                    findViewById<MovableButton>(R.id.case_list_movable_float).visibility =
                        if (isShow) View.GONE else View.VISIBLE


                    ImageLoader2.with(this)
                        .load(result.data.click_before_img)
                        .apply(GlideRequestOptions.glideRequestOptions.getGlideOptionsCeenterInside())
                        .into(findViewById<AppCompatImageView>(R.id.case_list_movable_img_float2_icon))
                } else {
                    findViewById<MovableButton>(R.id.case_list_movable_float).visibility = View.GONE
                }
            }
        } else if (flag == "after_img") {
            viewModel.floatAdCaseListLiveData.value?.let { result ->
                if (result.data.click_after_img != "") {
                    findViewById<MovableButton>(R.id.case_list_movable_float).visibility =
                        View.VISIBLE

                    ImageLoader2.with(this)
                        .load(result.data.click_after_img)
                        .apply(GlideRequestOptions.glideRequestOptions.getGlideOptionsCeenterInside())
                        .into(findViewById<AppCompatImageView>(R.id.case_list_movable_img_float2_icon))
                } else {
                    findViewById<MovableButton>(R.id.case_list_movable_float).visibility = View.GONE
                }
            }
        }
    }
    /***浮動按鈕邏輯 end***/

    private fun setupViewPager() {
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Page count comes from the same string array as the tab titles, so tabs and pages
                // stay aligned.
                return resources.getStringArray(R.array.case_job_list).size
            }

            // Position 0 receives the case info held at creation time; later changes reach it
            // through applySearchParams instead.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) CaseJobListFragment.newInstance(
                    this@CaseJobViewPager,
                    caseTitle,
                    caseSubtitle,
                    caseExtra
                )
                else CaseJobListFragment2.newInstance(this@CaseJobViewPager)
        }

        findViewById<ViewPager2>(R.id.caseJob_vp_content).adapter = pagerAdapter

        TabLayoutMediator(
            findViewById<TabLayout>(R.id.caseJob_tab_title),
            findViewById<ViewPager2>(R.id.caseJob_vp_content))
        { tab, position ->
            val tabView =
                LayoutInflater.from(this).inflate(R.layout.case_job_view_pager_tab, null)
            tabView.findViewById<AppCompatTextView>(R.id.tab_item_text).text =
                resources.getStringArray(R.array.case_job_list)[position]

            // Initial styling comes from currentTab2; later changes are applied by the tab
            // listener.
            tabView.findViewById<AppCompatTextView>(R.id.tab_item_text).setTextColor(
                if (currentTab2 == position) ContextCompat.getColor(this, R.color.colorFull)
                else ContextCompat.getColor(this, R.color.colorFullLight))
            tabView.findViewById<AppCompatTextView>(R.id.tab_item_text).typeface =
                if (currentTab2 == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            tab.customView = tabView
            tabViews.add(tabView)

            // Runs for every tab configured, moving the pager to currentTab2 with smooth
            // scrolling.
            findViewById<ViewPager2>(R.id.caseJob_vp_content).setCurrentItem(currentTab2, true)
        }.attach()
    }

    private fun setupTabListeners() {
        findViewById<TabLayout>(R.id.caseJob_tab_title).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The old tab is reset to the light, normal style before currentTab2 is
                // overwritten; reversing the order would restyle the new tab only.
                if (isTabIndexValid(currentTab2)) {
                    tabViews[currentTab2].findViewById<AppCompatTextView>(R.id.tab_item_text).setTextColor(
                        ContextCompat.getColor(mContext, R.color.colorFullLight))
                    tabViews[currentTab2].findViewById<AppCompatTextView>(R.id.tab_item_text).typeface =
                        Typeface.DEFAULT
                }

                currentTab2 = tab.position

                if (isTabIndexValid(currentTab2)) {
                    tabViews[currentTab2].findViewById<AppCompatTextView>(R.id.tab_item_text).setTextColor(
                        ContextCompat.getColor(mContext, R.color.colorFull))
                    tabViews[currentTab2].findViewById<AppCompatTextView>(R.id.tab_item_text).typeface =
                        Typeface.DEFAULT_BOLD

                    // Opening the task tab hides its dot and saves the server version as seen, so
                    // the next updateTaskDot finds both equal.
                    if (currentTab2 == TASK_TAB_INDEX) {
                        tabViews[currentTab2].findViewById<AppCompatImageView>(R.id.tab_item_dot).visibility = View.GONE
                        saveTaskVersionFromApi()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The cancel icon hides the float until a later refresh shows it again.
        findViewById<AppCompatImageView>(R.id.case_list_movable_img_float2_cancel).setOnClickListener {
            findViewById<MovableButton>(R.id.case_list_movable_float).visibility = View.GONE
        }
    }

    private fun isTabIndexValid(index: Int): Boolean = index in tabViews.indices

    private fun updateTaskDot() {
        loadTaskVersions()

        if (isTabIndexValid(TASK_TAB_INDEX)) {
            // Example: server "5", app "4" while on tab 0 gives VISIBLE; equal values, or being on
            // the task tab, give GONE.
            tabViews[TASK_TAB_INDEX].findViewById<AppCompatImageView>(R.id.tab_item_dot).visibility =
                if (currentTab2 != TASK_TAB_INDEX && taskVersionFromApi != taskVersionFromApp) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    private fun isLocationSelectShown(): Boolean {
        // FragmentStateAdapter tags each fragment "f" plus its item id, which by default is the
        // position, giving "f0". A null adapter gives "fnull", which finds nothing, so the result
        // is false.
        val fragment = supportFragmentManager.findFragmentByTag("f${pagerAdapter?.getItemId(0)}")

        if (fragment is CaseJobListFragment) {
            return fragment.dismissLocationMask()
        } else {
            return false
        }
    }

    private fun getFirstFragment(): CaseJobListFragment? {
        val fragment = supportFragmentManager.findFragmentByTag("f${pagerAdapter?.getItemId(0)}")

        if (fragment is CaseJobListFragment) {
            return fragment
        } else {
            return null
        }
    }

    fun setCaseInfo(title: String?, subtitle: String?, extra: String?) {
        // Null or empty arguments keep the earlier values, so a partial update doesn't clear
        // fields already set.
        if (!title.isNullOrEmpty()) caseTitle = title
        if (!subtitle.isNullOrEmpty()) caseSubtitle = subtitle
        if (!extra.isNullOrEmpty()) caseExtra = extra

        // The title falls back to "" if it was never set; nothing is applied when the first page's
        // fragment doesn't exist yet.
        getFirstFragment()?.applySearchParams(caseTitle ?: "", caseSubtitle, caseExtra)
    }

    /***tab title 用 end***/

    /**task version 讀取與存入 start***/
    private fun loadTaskVersions() {
        // Read on each resume, so a version written elsewhere while the activity was paused is
        // picked up.
        taskVersionFromApi = getPref("subscription", "task_version")
        taskVersionFromApp = getPref("subscription", "task_version_App")
    }

    private fun saveTaskVersionFromApi() {
        // Copies the server version into the app key; updateTaskDot compares the two keys to
        // decide the dot.
        putStringPref("subscription", "task_version_App", taskVersionFromApi)
    }
    /**task version 讀取與存入 end***/
}

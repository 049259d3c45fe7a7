/*
 * Runs a forum screen that pairs a ViewPager2 of list fragments with a TabLayout, two horizontal
 * block strips (sort choices and topics), a slide-down search panel with a search-type mask, and a
 * floating button that opens the post editor. currentPage is the shared state: the tab listener
 * sets it, and tab styling, the search-type label and which fragment refreshCurrentList reloads
 * all read it. onCreate builds the views and registers the community observer before onResume
 * calls loadData, so the first result is seen. applyForumParams stores jump state (pendingJump,
 * initialPage) that fragment creation and the floating-button delay read. A finished post comes
 * back through forumPostLauncher and opens the reply screen.
 */
package tw.com.lorvinix.view.forum

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumCommunityModel
import tw.com.lorvinix.utils.MovableButton
import tw.com.lorvinix.view.forumPostArticle.ForumPostActivity
import tw.com.lorvinix.view.forumReplyMessage.ForumReplyMessageActivity
import tw.com.lorvinix.view.forumSecretBase.ForumSecretBaseActivity
import tw.com.lorvinix.view.login.Login
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import tw.com.beldelix.CustomRecyclerView
import tw.com.beldelix.RecyclerViewInterceptLinearLayoutManager

import unnamed.ForumBlockAdapter
import unnamed.ForumFragment
import unnamed.ForumFragment2
import unnamed.ForumViewModel
import unnamed.LifecycleCallbacks
import unnamed.OnBlockClickListener
import unnamed.ViewAnimator
import unnamed.ViewIds
import unnamed.addAfterTextChanged
import unnamed.parseIntOrDefault
import unnamed.setOnEditorAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForumActivity : PublicActivity() {

    // ========== ViewModel ==========
    private val viewModel: ForumViewModel by viewModel()

    // ========== Adapters ==========
    private var articleSortAdapter: ForumBlockAdapter? = null
    /**
     * Kept so applyForumParams can move the topic strip later; it stays null until setupTopicList
     * runs, hence the safe call there.
     */
    private var topicAdapter: ForumBlockAdapter? = null

    // ========== 狀態變數 ==========
    private var currentPage = 0
    /**
     * Mirrors whether the soft keyboard is open; the keyboard listener sets it, and the clear-icon
     * handler reads it to decide whether to reload now or later.
     */
    private var isSearching2 = false
    /**
     * Set when the search text is cleared while the keyboard is open; the keyboard listener
     * consumes it on close and runs the deferred refreshAllLists.
     */
    private var reloadOnKeyboardClose = false
    /**
     * Passed to loadChannels when the topic strip is built, and overwritten with the clicked
     * block's channelId before the current list reloads.
     */
    var channelId: String? = null
    private var forumMode: String? = null
    /**
     * Raised by applyForumParams and cleared by selectTab, which applyForumParams calls right
     * after; while it is raised, createFragment passes initialPage and the floating button waits
     * 500 ms.
     */
    var pendingJump = false
    /**
     * Set by applyForumParams: 1 when jump is "2", otherwise 0.
     */
    private var initialPage: Int? = null

    // ========== ViewPager ==========
    private var pagerAdapter: FragmentStateAdapter? = null
    /**
     * Custom tab views in the order setupTab creates them, so on first population tabViews[i]
     * belongs to tab i; isValidTab guards every index into it.
     */
    private val tabViews = mutableListOf<View>()

    // ========== 生命週期 ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews, since every findViewById below resolves against this layout.
        setContentView(R.layout.activity_forum)

        // Views and the observer are set up before setupListeners, whose tab listener indexes into
        // tabViews that setupTab has already filled.
        initViews()
        setupListeners()
        setupSearchBar()
    }

    override fun onResume() {
        super.onResume()
        applyDefaultParentWindowStyle()
        // A new floating button is scheduled on every resume, not only on the first creation.
        scheduleMovableButton()
        // Runs on every resume, before the community data is requested.
        putStringPref("show", "one", "forumList")
        // Re-requests community info on each resume; the observer registered in initViews saves
        // the result.
        loadData()
    }

    /**
     * Back unwinds the search state one layer per press: first it clears typed text, then it
     * closes the search panel, and only then does it ask before leaving.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                when {
                    findViewById<AppCompatImageView>(
                        ViewIds.ivItemHeaderSearchClose
                    ).visibility == View.VISIBLE -> {
                        findViewById<AppCompatImageView>(
                            ViewIds.ivItemHeaderSearchClose
                        ).performClick()
                    }

                    findViewById<ConstraintLayout>(
                        ViewIds.clForumViewPagerSearch
                    ).visibility == View.VISIBLE -> {
                        findViewById<AppCompatTextView>(
                            ViewIds.tvForumViewPagerSearchCancel
                        ).performClick()
                    }

                    else -> {
                        showLeaveConfirm()
                    }
                }
                // The back key is always consumed here, so the activity never finishes straight
                // from this key.
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    // ========== 初始化 ==========

    private fun initViews() {
        setupViewPager()
        setupArticleSort()
        setupTopicList()
        // The observer is tied to this activity's lifecycle and is registered once, in onCreate,
        // so repeated resumes do not add observers.
        observeForumInfo()
    }

    private fun loadData() {
        viewModel.checkCommunity()
    }

    // ========== ViewPager / TabLayout ==========

    private fun setupViewPager() {
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Page count equals the number of titles in forum_title_list, the same array
                // setupTab indexes, so pages and tab labels stay in step.
                return resources.getStringArray(R.array.forum_title_list).size
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 gets ForumFragment2 and every other position gets ForumFragment.
                // Without a pending jump the argument is 0 for the first page and 1 for the
                // others; with a jump both get initialPage, e.g. jump "2" gives 1.
                return if (position == 0) {
                    ForumFragment2.newInstance(
                        this@ForumActivity,
                        if (pendingJump) initialPage else 0
                    )
                } else {
                    ForumFragment.newInstance(
                        this@ForumActivity,
                        if (pendingJump) initialPage else 1
                    )
                }
            }
        }

        // The adapter has to be set before TabLayoutMediator.attach, which throws if the
        // ViewPager2 has no adapter yet.
        findViewById<ViewPager2>(ViewIds.vpForumViewPagerMain).adapter = pagerAdapter

        // The mediator calls setupTab once for each page position when it attaches, and links tab
        // selection to the page shown.
        TabLayoutMediator(
            findViewById<TabLayout>(ViewIds.tlForumViewPagerTitle),
            findViewById<ViewPager2>(ViewIds.vpForumViewPagerMain)
        ) { tab, position ->
            setupTab(tab, position)
        }.attach()
    }

    private fun setupTab(tab: TabLayout.Tab, index: Int) {
        // Inflated without a parent, so the tab supplies the layout parameters when the view is
        // set as its custom view.
        val tabView = LayoutInflater.from(this).inflate(R.layout.case_job_view_pager_tab, null)
        tabView.findViewById<AppCompatTextView>(ViewIds.tab_item_text).text = resources.getStringArray(R.array.forum_title_list)[index]
        // Colour and weight are chosen from currentPage at inflation time; after that,
        // onTabSelected restyles the tabs.
        tabView.findViewById<AppCompatTextView>(ViewIds.tab_item_text).setTextColor(
            ContextCompat.getColor(this,
            if (currentPage == index) R.color.app_color_3767f3 else R.color.app_color_333333)
        )
        tabView.findViewById<AppCompatTextView>(ViewIds.tab_item_text).setTypeface(
            if (currentPage == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        )
        tab.setCustomView(tabView)
        // Appended in creation order so the tab listener can restyle tabs by position.
        tabViews.add(tabView)

        // Runs once per tab created, so it points the pager at currentPage again each time, with a
        // smooth scroll.
        findViewById<ViewPager2>(ViewIds.vpForumViewPagerMain).setCurrentItem(currentPage, true)
    }

    // ========== 各區塊 Setup ==========

    private fun setupTopicList() {
        val layoutManager =
            RecyclerViewInterceptLinearLayoutManager(this)
        // The topic blocks scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        findViewById<CustomRecyclerView>(ViewIds.rvForumViewPagerTopic).layoutManager =
            layoutManager

        // The topic blocks come from the view model, given the current channelId.
        val list = viewModel.loadChannels(this, channelId)
        topicAdapter =
            ForumBlockAdapter(this, findViewById<CustomRecyclerView>(ViewIds.rvForumViewPagerTopic), list, object : OnBlockClickListener {
                override fun onBlockClick(resultBlockModel: ResultBlockModel) {
                    onTopicClick(resultBlockModel)
                    // channelId is updated before refreshCurrentList, so anything that reads it
                    // during the reload sees the clicked block.
                    channelId = resultBlockModel.channelId
                    refreshCurrentList()
                }
            })
        findViewById<CustomRecyclerView>(ViewIds.rvForumViewPagerTopic).adapter = topicAdapter

        // An empty channel list hides the whole strip instead of leaving an empty row.
        if (list.isNotEmpty()) {
            findViewById<CustomRecyclerView>(ViewIds.rvForumViewPagerTopic).visibility = View.VISIBLE
        } else {
            findViewById<CustomRecyclerView>(ViewIds.rvForumViewPagerTopic).visibility = View.GONE
        }
    }

    private fun setupArticleSort() {
        val layoutManager =
            RecyclerViewInterceptLinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        findViewById<RecyclerView>(ViewIds.rvForumViewPagerArticleSort).layoutManager =
            layoutManager

        // The sort blocks come from buildPostBlocks and are built once, in onCreate.
        val list = viewModel.buildPostBlocks(this)
        articleSortAdapter =
            ForumBlockAdapter(this, findViewById<RecyclerView>(ViewIds.rvForumViewPagerArticleSort), list, object : OnBlockClickListener {
                override fun onBlockClick(resultBlockModel: ResultBlockModel) {
                    // Sort clicks act only while the search panel is open: switchPage maps the
                    // block's channelId to a page, the mask closes, and the list shown is
                    // reloaded.
                    if (findViewById<ConstraintLayout>(ViewIds.clForumViewPagerSearch).visibility == View.VISIBLE) {
                        switchPage(resultBlockModel.channelId)
                        setMaskVisibility(false)
                        refreshCurrentList()
                    }
                }
            })
        findViewById<RecyclerView>(ViewIds.rvForumViewPagerArticleSort).adapter =
            articleSortAdapter
    }

    private fun setupSearchBar() {
        // The clear icon is visible only while the field holds text, which is also what the back
        // key checks first.
        findViewById<AppCompatEditText>(ViewIds.etPartialSearchBarSearchWord).addAfterTextChanged { s ->
            if (s.isNotEmpty()) {
                findViewById<AppCompatImageView>(ViewIds.ivItemHeaderSearchClose).visibility =
                    View.VISIBLE
            } else {
                findViewById<AppCompatImageView>(ViewIds.ivItemHeaderSearchClose).visibility =
                    View.GONE
            }
        }

        findViewById<AppCompatEditText>(ViewIds.etPartialSearchBarSearchWord).setOnEditorAction(EditorInfo.IME_ACTION_SEARCH) {
            // A blank query does nothing. Otherwise focus moves to the root layout so the field
            // loses it, and then the keyboard is hidden.
            if (!getSearchWord().isBlank()) {
                refreshCurrentList()
                findViewById<ConstraintLayout>(ViewIds.clForumViewPagerMainRoot).requestFocus()
                hideKeyboard()
            }
        }
    }

    private fun setupListeners() {
        // Restyles the old tab back to plain before currentPage changes, then highlights the new
        // one, so exactly the tab just selected is bold and blue.
        findViewById<TabLayout>(ViewIds.tlForumViewPagerTitle).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 還原前一個 tab 樣式
                if (currentPage.isValidTab()) {
                    tabViews[currentPage].findViewById<AppCompatTextView>(ViewIds.tab_item_text).setTextColor(
                        ContextCompat.getColor(this@ForumActivity, R.color.app_color_333333)
                    )
                    tabViews[currentPage].findViewById<AppCompatTextView>(ViewIds.tab_item_text).setTypeface(Typeface.DEFAULT)
                }

                currentPage = tab.position

                // 套用當前 tab 樣式
                if (currentPage.isValidTab()) {
                    tabViews[currentPage].findViewById<AppCompatTextView>(ViewIds.tab_item_text).setTextColor(
                        ContextCompat.getColor(this@ForumActivity, R.color.app_color_3767f3)
                    )
                    tabViews[currentPage].findViewById<AppCompatTextView>(ViewIds.tab_item_text).setTypeface(
                        Typeface.DEFAULT_BOLD
                    )

                    // Page 1 shows the post search type and every other page shows the author
                    // search type.
                    findViewById<AppCompatTextView>(ViewIds.tvForumViewPagerSearchType).text = getString(
                        if (currentPage == 1) R.string.forum_searchType_post else R.string.forum_searchType_author
                    )

                    // Keeps the sort strip's default block in line with the page now shown.
                    articleSortAdapter?.setDefaultPosition(currentPage)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        findViewById<AppCompatImageView>(ViewIds.ivForumViewPagerNest).setOnClickListener {
            // The secret-base screen opens only for a logged-in user; otherwise login is shown
            // instead.
            if (isLoggedIn()) {
                val intent = Intent()
                intent.setClass(this@ForumActivity, ForumSecretBaseActivity::class.java)
                startActivity(intent)
            } else {
                navigateToLogin()
            }
        }

        findViewById<AppCompatImageView>(ViewIds.ivForumViewPagerSearchIcon).setOnClickListener {
            // Swiping between pages is turned off while searching, so the query stays tied to one
            // page; cancel turns it back on.
            findViewById<ViewPager2>(ViewIds.vpForumViewPagerMain).setUserInputEnabled(false)
            toggleSearchBar(true)
            findViewById<AppCompatEditText>(ViewIds.etPartialSearchBarSearchWord).requestFocus()
            toggleKeyboard()
        }

        findViewById<AppCompatTextView>(ViewIds.tvForumViewPagerSearchCancel).setOnClickListener {
            findViewById<ViewPager2>(ViewIds.vpForumViewPagerMain).setUserInputEnabled(true)
            hideKeyboard()
            toggleSearchBar(false)
            setMaskVisibility(false)
            findViewById<ConstraintLayout>(ViewIds.clForumViewPagerMainRoot).requestFocus()
            // The text is cleared before refreshAllLists runs, so getSearchWord returns an empty
            // query during that reload.
            findViewById<AppCompatEditText>(ViewIds.etPartialSearchBarSearchWord).text?.clear()
            refreshAllLists()
        }

        findViewById<AppCompatImageView>(ViewIds.ivItemHeaderSearchClose).setOnClickListener {
            findViewById<AppCompatEditText>(ViewIds.etPartialSearchBarSearchWord).text?.clear()
            // While the keyboard is open the reload waits; the keyboard listener runs it when the
            // keyboard closes.
            if (!isSearching2) refreshAllLists() else reloadOnKeyboardClose = true
        }

        findViewById<AppCompatTextView>(ViewIds.tvForumViewPagerSearchType).setOnClickListener {
            // Toggles the mask: it opens when hidden and closes when visible.
            setMaskVisibility(findViewById<FrameLayout>(ViewIds.flForumViewPagerMask).visibility != View.VISIBLE)
        }

        findViewById<FrameLayout>(ViewIds.flForumViewPagerMask).setOnClickListener {
            setMaskVisibility(false)
        }

        KeyboardVisibilityEvent.setEventListener(this, this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                // Kept in sync with the keyboard so the clear-icon handler knows whether to defer
                // its reload.
                isSearching2 = isOpen
                if (!isOpen) {
                    // Dropping focus when the keyboard closes stops the field from holding the
                    // cursor after a back-press dismissal.
                    findViewById<AppCompatEditText>(ViewIds.etPartialSearchBarSearchWord).clearFocus()
                    if (reloadOnKeyboardClose) {
                        reloadOnKeyboardClose = false
                        refreshAllLists()
                    }
                }
            }
        })
    }

    // ========== MovableButton ==========

    private fun scheduleMovableButton() {
        val movableButton = MovableButton(this)
        // Even with no delay the button is shown on a later main-thread message; with a pending
        // jump it waits 500 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            showMovableButton(movableButton)
        }, if (pendingJump) 500L else 0L)
    }

    private fun showMovableButton(movableButton: MovableButton) {
        // Sized from MainTabActivity's stored content width and height, and wired to
        // movableButtonListener.
        movableButton.configure(
            MainTabActivity.contentWidth,
            MainTabActivity.contentHeight,
            movableButtonListener,
            1
        )
    }

    private val movableButtonListener = object : LifecycleCallbacks {
        // Only this callback does anything; it opens the post editor with no prefilled fields.
        override fun onCreate() {
            navigateToPost()
        }

        override fun onStart() {}
        override fun onResume() {}
        override fun onPause() {}
        override fun onDestroy() {}
    }

    /**
     * Each extra is added only when it is non-blank. The editor is started through
     * forumPostLauncher so its result returns to onForumResult; users who are not logged in go to
     * login instead.
     */
    fun navigateToPost(channelId: String? = null, forumTitle: String? = null, forumContent: String? = null) {
        if (isLoggedIn()) {
            val intent = Intent()
            intent.setClass(this, ForumPostActivity::class.java)
            if (!channelId.isNullOrBlank()) intent.putExtra("forumChannelId", channelId)
            if (!forumTitle.isNullOrBlank()) intent.putExtra("forumTitle", forumTitle)
            if (!forumContent.isNullOrBlank()) intent.putExtra("forumContent", forumContent)
            forumPostLauncher.launch(intent)
        } else {
            navigateToLogin()
        }
    }

    // ========== UI 操作 ==========

    private fun toggleSearchBar(isSlideDown: Boolean) {
        if (isSlideDown) {
            // Both directions use a 200 ms animation of the search panel.
            ViewAnimator().show(findViewById<ConstraintLayout>(ViewIds.clForumViewPagerSearch), 200)
        } else {
            ViewAnimator().hide(findViewById<ConstraintLayout>(ViewIds.clForumViewPagerSearch), 200)
        }
    }

    /**
     * The mask and the arrow on the search-type label change together, so the arrow points up
     * exactly while the mask is showing.
     */
    private fun setMaskVisibility(isVisible: Boolean) {
        if (isVisible) {
            findViewById<FrameLayout>(ViewIds.flForumViewPagerMask).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(ViewIds.tvForumViewPagerSearchType).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_search_type_up, 0
            )
        } else {
            findViewById<FrameLayout>(ViewIds.flForumViewPagerMask).visibility = View.GONE
            findViewById<AppCompatTextView>(ViewIds.tvForumViewPagerSearchType).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_search_type_down, 0
            )
        }
    }

    private fun switchPage(channelId: String?) {
        // Channel "1" goes to page 0 and "2" to page 1, with no animation; any other value leaves
        // the page unchanged.
        when (channelId) {
            "1" -> findViewById<ViewPager2>(ViewIds.vpForumViewPagerMain).setCurrentItem(0, false)
            "2" -> findViewById<ViewPager2>(ViewIds.vpForumViewPagerMain).setCurrentItem(1, false)
        }
    }

    private fun refreshCurrentList() {
        // Only pages 0 and 1 have a reload path; each call passes (0, 1), and a fragment that has
        // not been created yet is skipped.
        when (currentPage) {
            0 -> getTopicFragment()?.loadForumList(0, 1)
            1 -> getLatestFragment()?.loadArticles(0, 1)
        }
    }

    private fun refreshAllLists() {
        getTopicFragment()?.loadForumList(0, 1)
        getLatestFragment()?.loadArticles(0, 1)
    }

    // ========== 主題按下時處理 ==========

    fun onTopicClick(resultBlockModel: ResultBlockModel) {}

    // ========== Intent / Result ==========

    fun applyForumParams(channelId: String?, jump: String?) {
        // Both the channel and the jump value have to be non-empty, or nothing changes.
        if (channelId.isNullOrEmpty() || jump.isNullOrEmpty()) return
        pendingJump = true
        forumMode = jump
        initialPage = if (jump == "2") 1 else 0
        // selectTab switches pages only if needed and clears pendingJump.
        initialPage?.let { selectTab(it) }
        // The channel string is turned into the position the topic strip should start at.
        val positionToScroll = channelId.parseIntOrDefault()
        topicAdapter?.setDefaultPosition(positionToScroll)
    }

    fun selectTab(index: Int) {
        // The pager moves only when a jump is pending and the target page differs; pendingJump is
        // cleared either way.
        if (currentPage != index && pendingJump) {
            findViewById<ViewPager2>(ViewIds.vpForumViewPagerMain).setCurrentItem(index, true)
        }
        pendingJump = false
    }

    /**
     * Registered in a property initializer, during construction, which is before the activity is
     * started, as registerForActivityResult requires.
     */
    private val forumPostLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        onForumResult(activityResult)
    }

    private fun onForumResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A missing forumData extra is treated as empty, which skips the follow-up below.
            val forumData = activityResult.data?.getStringExtra("forumData") ?: ""
            val metaData = activityResult.data?.getStringExtra("metaData")
            if (forumData.isNotEmpty()) {
                // Only the latest-articles page is reloaded, and only when it is the page
                // currently shown.
                if (currentPage == 1) {
                    getLatestFragment()?.loadArticles(0, 1)
                }
                // The reply screen opens 500 ms after the result arrives, with the returned
                // forumData and any metaData.
                Handler(Looper.getMainLooper()).postDelayed({
                    openReplyMessage(forumData, metaData)
                }, 500L)
            }
        }
    }

    private fun openReplyMessage(result: String, metaData: String?) {
        val intent = Intent()
        intent.setClass(this, ForumReplyMessageActivity::class.java)
        intent.putExtra("forumData", result)
        // metaData is forwarded only when present and non-empty.
        if (!metaData.isNullOrEmpty()) {
            intent.putExtra("metaData", metaData)
        }
        startActivity(intent)
        applyTransition(21)
    }

    // ========== Navigation ==========

    private fun navigateToLogin() {
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(getContext(), Login::class.java)
        // Login is told which screen sent the user there, along with a fixed title string.
        bundle.putString("from", getCurrentScreenName())
        bundle.putString("fromTitle", "雞地台")
        intent.putExtras(bundle)
        startActivity(intent)
        applyTransition(21)
    }

    // ========== Utilities ==========

    private fun Int.isValidTab(): Boolean = this >= 0 && tabViews.size > this

    // ========== ViewPager Fragment 取得 ==========

    private fun getLatestFragment(): ForumFragment? =
        supportFragmentManager.findFragmentByTag("f" + pagerAdapter?.getItemId(1)) as? ForumFragment

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, and the default id is the
     * position, so this looks up "f0" (and the getter above "f1"). A wrong type or a fragment not
     * yet created gives null.
     */
    private fun getTopicFragment(): ForumFragment2? =
        supportFragmentManager.findFragmentByTag("f" + pagerAdapter?.getItemId(0)) as? ForumFragment2

    /**
     * Reads the live field text, so it is empty right after either clear action.
     */
    fun getSearchWord(): String = findViewById<AppCompatEditText>(ViewIds.etPartialSearchBarSearchWord).text.toString()

    // ========== Observers ==========

    private fun observeForumInfo() {
        // Each emitted community result is saved to preferences.
        viewModel.checkCommunity.observe(this) { result ->
            saveForumInfo(result)
        }
    }

    private fun saveForumInfo(successResponseModel: SuccessResponseModel<ForumCommunityModel>) {
        // Only status 200 is handled; other codes are ignored, and missing fields are saved as
        // empty strings.
        when (successResponseModel.status_code) {
            200 -> {
                val forumName = successResponseModel.data?.name ?: ""
                val forumHeadPhoto = successResponseModel.data?.headLink ?: ""
                putStringPref("loginData", "forumName", forumName)
                putStringPref("loginData", "forumHeadPhoto", forumHeadPhoto)
            }
        }
    }
}

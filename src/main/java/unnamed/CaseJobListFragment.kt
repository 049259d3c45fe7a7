/*
 * Shows a paged list of case jobs with a search box and a location filter panel, requesting pages
 * through CaseJobListViewModel and drawing the results that come back through its LiveData.
 * onViewCreated builds the list, wires listeners and observers, then applySearchParams starts the
 * first load, either directly or through applyLocationFilter and updateFilterState. loadCaseList
 * stores requestMode and pageNumber in fields that onCaseListResult later reads to stop the right
 * loading indicator and to replace or append items. Filter state is spread over locationCount,
 * selectedAreaText, locationFilterFlag and a LocationPicker created on first use, and
 * updateFilterState reconciles them when the panel closes. The last visible list position drives
 * banner ad state and impression reporting.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.request.BooleanType
import tw.com.lorvinix.model.data.callApiResult.caseJobList.CaseListData
import tw.com.lorvinix.model.data.callApiResult.caseJobList.MegaPhone
import tw.com.lorvinix.view.caseJobList.CaseJobViewPager
import tw.com.lorvinix.view.jobDetail.JobDetailActivity
import tw.com.beldelix.RecyclerViewInterceptLinearLayoutManager

class CaseJobListFragment :
    BaseBindingFragment<FragmentCaseJobListBinding>(),
    CaseJobCallback,
    ItemActionListener {
    /**
     * Assigned by newInstance, or from the host activity in onViewCreated through
     * getPublicActivity; onResume, onPause and the list callbacks rely on it being set by then.
     */
    private lateinit var publicActivity: CaseJobViewPager
    private val mainViewModel: MainViewModel by viewModel()
    /**
     * Stays null until the location toggle is first clicked (initLocationPanel), and
     * setupRecyclerView sets it back to null; the filter code reads it with safe calls, so it must
     * work without a picker.
     */
    private var locationHelper: LocationPicker? = null
    private val caseJobViewModel: CaseJobListViewModel by inject()

    private lateinit var mBannerAd: BannerAdController
    private lateinit var controlImpression: ImpressionController
    private lateinit var caseJobListAdapter: CaseJobListAdapter
    /**
     * Parsed from the comma-separated area argument and handed to LocationPicker when it is
     * created.
     */
    private var selectedAreas: List<String> = ArrayList()

    /**
     * Mode of the last request; onCaseListResult reads it to pick which loading indicator to
     * finish and how to treat an empty page.
     */
    private var requestMode = RandomRequest.MODE_NORMAL
    private var locationCount = 0
    private var selectedAreaText: String? = ""

    /**
     * Current page; onLoadMore pre-increments it before requesting, and onCaseListResult compares
     * it with FIRST_PAGE to choose between replacing and appending items.
     */
    private var pageNumber = RandomRequest.FIRST_PAGE
    private var searchKeyword = ""
    private var pageSize = RandomRequest.PAGE_SIZE
    private var lastVisibleItem = 0
    private var locationFilterFlag = false
    private var keyboardVisible = false

    /**
     * Sent with the detail screen request; onActivityResult does not check it and redraws the list
     * for any result.
     */
    private val requestCode = 100

    companion object {
        /**
         * The activity is stored on the instance rather than in the arguments, so a fragment
         * rebuilt by the system gets it from getPublicActivity instead.
         */
        fun newInstance(
            pubAct: CaseJobViewPager,
            keyword: String?,
            area: String?,
            isAddressLimit: String?,
        ): CaseJobListFragment {
            val fragment = CaseJobListFragment()
            fragment.publicActivity = pubAct
            fragment.arguments =
                bundleOf(
                    RandomRequest.BundleKey.KEYWORD to keyword,
                    RandomRequest.BundleKey.AREA to area,
                    RandomRequest.BundleKey.IS_ADDRESS_LIMIT to isAddressLimit,
                )
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // mBannerAd is a lateinit set in setupRecyclerView; if it is not yet assigned the access
        // throws, the catch logs it, and the impression reset in the same block is skipped as
        // well.
        try {
            mBannerAd.setListMode(false)
            mBannerAd.resume()
            stopImpression()
            // Re-evaluates impressions for the current lastVisibleItem, since stopImpression has
            // just halted them.
            onScrollStopped()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        publicActivity.trackEventWithScreen(
            RandomRequest.EventName.CASELIST_VIEW,
            RandomRequest.DEFAULT_TITLE,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupRecyclerView, because the banner controller and adapter are built
        // from publicActivity.
        publicActivity = getPublicActivity()

        setupRecyclerView()
        bindListeners()
        // Observers are attached before applySearchParams so the result of the first load is
        // received.
        observeViewModels()
        applySearchParams()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // The adapter is only assigned in setupRecyclerView, so a result arriving before that is
        // ignored.
        if (this::caseJobListAdapter.isInitialized) {
            caseJobListAdapter.notifyDataSetChanged()
        }
    }

    override fun onBack() {
        // Closes the button state and animates the panel shut; this can reload the list if the
        // picker's selection differs from what was last applied.
        updateFilterState(false)
    }

    /**
     * 觀察 LiveData 更新
     */
    private fun observeViewModels() {
        caseJobViewModel.run {
            caseJobListLiveData.observe(viewLifecycleOwner) { onCaseListResult(it) }
            // Observed with the view's lifecycle owner, so this observer is removed with the
            // fragment's view.
            collectJobLiveData.observe(viewLifecycleOwner) { onJobCollectResult(it) }
        }
    }

    /**
     * 清除地點篩選狀態
     */
    private fun clearLocationState() {
        locationCount = 0
        selectedAreaText = ""
    }

    /**
     * 重置地點篩選
     */
    private fun resetLocationFilter() {
        locationCount = 0
        selectedAreaText = ""
        binding.caseListHeader.tvItemHeaderLocation.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_category_swap_top,
                0,
            )
            setTextColor(getFragmentColor(R.color.textColorDetailChipSelected))
            text = getString(R.string.case_job_location)
        }
    }

    /**
     * 應用地點篩選
     */
    private fun applyLocationFilter(
        area: String?,
        isAddressLimit: String?,
    ) {
        // Does nothing when both values are blank; applySearchParams only calls it when at least
        // one is present.
        if (!area.isNullOrBlank() ||
            !isAddressLimit.isNullOrBlank()
        ) {
            selectedAreaText = area

            // 更新位置選擇資料
            selectedAreas = area?.split(RandomRequest.SPLIT_DELIMITER)?.toMutableList() ?: ArrayList()
            // The area "a,b" splits into two entries, so the count is 2 plus the BooleanType code
            // chosen by the address-limit flag.
            locationCount = selectedAreas.size + if (locationFilterFlag) BooleanType.YES.code else BooleanType.NO.code

            // A zero count falls back to the plain location label instead of showing a count of
            // zero.
            binding.caseListHeader.tvItemHeaderLocation.text =
                if (locationCount == 0) {
                    getString(R.string.case_job_location)
                } else {
                    getString(R.string.place_count, locationCount)
                }

            // 更新 Helper 的快取
            locationHelper?.updateSelectedKeys(selectedAreas, locationFilterFlag)

            // 強制重新載入資料
            updateFilterState(isOpen = false, showPanel = false, forceRefresh = true)
        }
    }

    /**
     * 應用參數
     */
    internal fun applySearchParams(
        searchWord: String = arguments?.getString(RandomRequest.BundleKey.KEYWORD) ?: "",
        area: String? = arguments?.getString(RandomRequest.BundleKey.AREA),
        isAddressLimit: String? = arguments?.getString(RandomRequest.BundleKey.IS_ADDRESS_LIMIT),
    ) {
        // Defaults read the fragment arguments, but callers can pass new values to re-run the
        // search.
        searchKeyword = searchWord
        // The flag is only on when the argument equals TRUE_FLAG exactly; null or any other text
        // turns it off.
        locationFilterFlag = isAddressLimit == RandomRequest.TRUE_FLAG

        // loadCaseList reads the keyword back from this EditText, so it has to be filled before
        // any load.
        binding.caseListHeader.etItemHeaderSearchText.setText(searchKeyword)

        if (area.isNullOrBlank() && isAddressLimit.isNullOrBlank()) {
            loadCaseList(RandomRequest.MODE_NORMAL, RandomRequest.FIRST_PAGE)
        } else {
            applyLocationFilter(area, isAddressLimit)
        }
    }

    /**
     * 地址選取面板縮放
     */
    private fun showLocationPanel(show: Boolean) {
        // The float and input update only applies when the host is a CaseJobViewPager; the mask
        // animation runs either way.
        if (activity is CaseJobViewPager) {
            (activity as CaseJobViewPager).updateFloatAndInput(show)
        }
        ViewAnimator().toggleWithMask(
            binding.partialCaseListLocation.root,
            binding.partialCaseListLocation.flCaseListMask,
            show,
            requireContext(),
        )
    }

    /**
     * 搜尋取消按鈕收放
     */
    private fun updateSearchCancelButton(show: Boolean) {
        if (show) {
            ViewAnimator().slideInFromRight(
                binding.caseListHeader.tvItemHeaderSearchCancel,
                200,
            )
        } else {
            ViewAnimator().slideOutToRight(
                binding.caseListHeader.tvItemHeaderSearchCancel,
                200,
            )
        }
    }

    /**
     * 開啟連結
     */
    override fun onLoadSuccess(deeplinkUrl: String) {
        if (deeplinkUrl.isNullOrEmpty()) {
            return
        } else {
            DeepLinkHandler().openDeepLinkString(requireContext(), deeplinkUrl, true)
        }
    }

    /**
     * The job key goes to the view model, and its answer arrives through collectJobLiveData in
     * onJobCollectResult.
     */
    override fun onLoadError(jobKey: String) {
        caseJobViewModel.collectJobAtPosition(jobKey)
    }

    /**
     * 更新地點篩選按鈕狀態，關閉時依篩選變化重新載入
     */
    internal fun updateFilterState(
        isOpen: Boolean,
        showPanel: Boolean = true,
        forceRefresh: Boolean = false,
    ) {
        // An active filter uses the location icons; with no filter the category icons are used, in
        // both cases swapped by open or closed state.
        if (locationCount > 0) {
            val imageResId = if (isOpen) R.drawable.ic_location_swap_top else R.drawable.ic_location_arrow_down_click
            binding.caseListHeader.tvItemHeaderLocation.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                imageResId,
                0,
            )
        } else {
            val imageResId = if (isOpen) R.drawable.ic_category_swap_top else R.drawable.ic_category_arrow_down
            binding.caseListHeader.tvItemHeaderLocation.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                imageResId,
                0,
            )
        }

        // An active filter always shows the primary color, whatever the open state.
        binding.caseListHeader.tvItemHeaderLocation.setTextColor(
            if (locationCount > 0) {
                getFragmentColor(R.color.colorPrimary)
            } else if (isOpen) {
                getFragmentColor(R.color.textColorDetailChipSelected)
            } else {
                getFragmentColor(R.color.textColorSearchOption)
            },
        )

        // applyLocationFilter passes showPanel false so the header updates without animating the
        // panel.
        if (showPanel) showLocationPanel(isOpen)

        // Only closing the panel can trigger a reload; opening never requests data.
        if (!isOpen) {
            val locationFilterText = locationHelper?.getSelectedKeysText()
            // With no picker the text comes back null and the flag defaults to true.
            val locationFilterEnabled = locationHelper?.isAnyAreaSelected() ?: true

            // Reloads when the picker's selection or any-area flag differs from what was last
            // applied, or when a refresh is forced.
            if (locationFilterText != selectedAreaText || locationFilterEnabled != locationFilterFlag || forceRefresh) {
                // With a forced refresh and no picker, the values set by applyLocationFilter are
                // kept instead of being replaced by the null and true defaults.
                if (locationHelper != null || !forceRefresh) {
                    selectedAreaText = locationFilterText
                    locationFilterFlag = locationFilterEnabled
                }

                loadCaseList(RandomRequest.MODE_NORMAL, RandomRequest.FIRST_PAGE)
            }
        }
    }

    /**
     * 滑倒底部可以載入更多
     */
    private fun setupRecyclerView() {
        // Filter state is reset together with the picker, which was built on the previous view's
        // binding.
        clearLocationState()
        locationHelper = null
        binding.caseListHeader.tvItemHeaderLocation.visibility = View.VISIBLE

        mBannerAd = BannerAdController(publicActivity)
        controlImpression = ImpressionController(mainViewModel)
        caseJobListAdapter = CaseJobListAdapter(this, publicActivity, mBannerAd)

        // 可以載入更多
        binding.caseJobRecycler.apply {
            // Uses the layout manager from the other package; the scroll listener casts it to
            // LinearLayoutManager.
            layoutManager = RecyclerViewInterceptLinearLayoutManager(requireContext())
            adapter = caseJobListAdapter

            // 滑動監聽器
            addOnScrollListener(createScrollListener())

            // 監聽下拉與上拉載入
            setLoadingListener(
                object : XRecyclerView.LoadingListener {
                    override fun onRefresh() {
                        loadCaseList(RandomRequest.MODE_REFRESH, RandomRequest.FIRST_PAGE)
                    }

                    override fun onLoadMore() {
                        // Pre-incrementing the field requests the next page; loadCaseList writes
                        // the same value back and shows no progress dialog.
                        loadCaseList(RandomRequest.MODE_LOAD_MORE, ++pageNumber, false)
                    }
                },
            )
        }
    }

    private fun initLocationPanel() {
        // Created on the first toggle click, after updateFilterState has already opened the panel,
        // using the areas and flag known at that moment.
        if (locationHelper == null) {
            locationHelper =
                LocationPicker(
                    requireContext(),
                    binding.partialCaseListLocation,
                    this@CaseJobListFragment,
                    selectedAreas,
                    pageSize,
                    anyAreaSelected = locationFilterFlag,
                )
        }
    }

    private fun onCaseListResult(caseListEvent: CaseJobListEvent) {
        val recyclerView = binding.caseJobRecycler

        // 結束下拉刷新或上拉加載的效果
        when (requestMode) {
            RandomRequest.MODE_LOAD_MORE -> recyclerView.loadMoreComplete()
            RandomRequest.MODE_REFRESH -> recyclerView.refreshComplete()
        }

        // 處理 LiveData 結果
        when (caseListEvent) {
            is CaseJobListEvent.CaseListSuccess -> {
                val paginationCount = caseListEvent.data.meta.pagination.count

                // 如果數據的條數為 0
                if (paginationCount == 0) {
                    if (requestMode == RandomRequest.MODE_NORMAL) {
                        // 針對第一頁的情況處理
                        recyclerView.loadMoreComplete()
                        caseListEvent.data.data.add(CaseListData())
                        caseJobListAdapter.updateData(caseListEvent.data.data)
                        caseJobListAdapter.notifyDataSetChanged()
                        recyclerView.setLoadingMoreEnabled(false)
                    } else {
                        // 當數據為空時提示使用者
                        ToastHelper.getInstance().showCenteredMessage(publicActivity.cont, "已經沒有更多了")
                        caseJobListAdapter.notifyDataSetChanged()
                        recyclerView.setLoadingMoreEnabled(false)
                    }
                } else {
                    recyclerView.setLoadingMoreEnabled(true)

                    // 根據頁數更新數據
                    if (pageNumber == RandomRequest.FIRST_PAGE) {
                        caseJobListAdapter.updateData(caseListEvent.data.data)
                    } else {
                        caseJobListAdapter.getItems().addAll(caseListEvent.data.data)
                    }

                    caseJobListAdapter.notifyDataSetChanged()
                }
            }
            else -> {}
        }

        // Runs for every event, including failures and load-more requests that never showed a
        // dialog.
        publicActivity.dismissProgress()
    }

    private fun onJobCollectResult(collectJobEvent: CollectJobEvent) {
        when (collectJobEvent) {
            is CollectJobEvent.JobCollectSuccess -> {
                // Each success flips membership: a job already in the host's collected set is
                // removed, otherwise it is added.
                val collected: Boolean = publicActivity.isCollectContaining(collectJobEvent.data.jobId)
                if (collected) {
                    publicActivity.removeCollectId(collectJobEvent.data.jobId)
                } else {
                    publicActivity.appendCollectId(collectJobEvent.data.jobId)
                }
                caseJobListAdapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    override fun onItemChanged(
        jobKey: String,
        position: Int,
    ) {
        // The detail screen receives the job key and the recommended post type; its result
        // triggers onActivityResult.
        val intent =
            Intent(requireContext(), JobDetailActivity::class.java).apply {
                val bundle =
                    Bundle().apply {
                        putString(RandomRequest.BundleKey.JOB_KEY, jobKey)
                        putInt(RandomRequest.BundleKey.POST_TYPE, RandomRequest.POST_TYPE_RECOMMENDED)
                    }
                putExtras(bundle)
            }
        startActivityForResult(intent, requestCode)
        publicActivity.applyTransition(21)
    }

    override fun onPositionChanged(count: Int) {
        // A positive count shows it with the open-panel icon; zero clears the filter header back
        // to its default label.
        if (count > 0) {
            showLocationCount(count)
        } else {
            resetLocationFilter()
        }
    }

    override fun onClear() {
        resetLocationFilter()
    }

    override fun onRetry() {
        // The mask is GONE while the panel is closed, so this opens a closed panel and closes an
        // open one.
        updateFilterState(binding.partialCaseListLocation.flCaseListMask.visibility == View.GONE)
    }

    override fun onPause() {
        super.onPause()
        mBannerAd.pause()
    }

    /**
     * 外界查詢
     */
    fun loadCaseList(
        requestMode: Int,
        pageNumber: Int,
        showProgress: Boolean = true,
    ) {
        // Callers that do not want a dialog pass false, as load-more and clearing the search do.
        if (showProgress) {
            publicActivity.showProgress(requireActivity(), "讀取中")
        }
        // Stored before the request so onCaseListResult reads the mode and page of this call.
        this.requestMode = requestMode
        this.pageNumber = pageNumber

        // The keyword always comes from the EditText, so the text box overrides whatever
        // searchKeyword held.
        searchKeyword = binding.caseListHeader.etItemHeaderSearchText.text.toString()

        caseJobViewModel.loadCaseJobList(
            pageNumber,
            searchKeyword,
            selectedAreaText,
            locationFilterFlag,
        )
    }

    override fun onMegaPhoneLoaded(megaPhone: MegaPhone) {
        if (megaPhone == null) return

        // The controller is a lateinit assigned in setupRecyclerView; before that the click is not
        // recorded but the link still opens.
        if (this::controlImpression.isInitialized) {
            controlImpression.recordClick(megaPhone)
        }

        val actionLink = megaPhone.action_link
        if (!actionLink.isNullOrEmpty()) {
            DeepLinkHandler().openDeepLinkString(requireContext(), actionLink, true)
        }
    }

    /**
     * 計數功能
     */
    fun reportImpression() {
        // Both are lateinit fields set in setupRecyclerView, so calls before view creation return
        // early.
        if (!this::caseJobListAdapter.isInitialized || !this::controlImpression.isInitialized) {
            return
        }

        val items = caseJobListAdapter.getItems()

        // Needs more than one item, so a list holding only the single default placeholder reports
        // nothing.
        if (items.size > 1) {
            val firstItem = items[0]

            controlImpression.recordFirst(firstItem.megaphone)
        }
    }

    fun stopImpression() {
        if (!this::controlImpression.isInitialized) return
        controlImpression.stop()
    }

    /**
     * With the default show value the panel-open icon is used, matching the count appearing while
     * the panel is open.
     */
    private fun showLocationCount(count: Int, show: Boolean = true) {
        locationCount = count

        binding.caseListHeader.tvItemHeaderLocation.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (show) R.drawable.ic_location_swap_top else R.drawable.ic_location_arrow_down_click,
                0,
            )
            setTextColor(getFragmentColor(R.color.colorPrimary))
            text = getString(R.string.place_count, locationCount)
        }
    }

    // 切換入口，只關閉不開啟
    internal fun dismissLocationMask(): Boolean {
        // Closing goes through the mask's own click handler rather than updateFilterState; the
        // return value tells the caller whether the mask was open.
        val isShown = binding.partialCaseListLocation.flCaseListMask.visibility == View.VISIBLE

        if (isShown) {
            binding.partialCaseListLocation.flCaseListMask.performClick()
        }
        return isShown
    }

    // 直接回傳狀態
    internal fun isLocationMaskVisible(): Boolean = binding.partialCaseListLocation.flCaseListMask.visibility == View.VISIBLE

    internal fun getPublicActivity(): CaseJobViewPager {
        // Falls back to the host activity when newInstance did not set it; the cast throws if the
        // host is not a CaseJobViewPager.
        if (!this::publicActivity.isInitialized) {
            publicActivity = activity as CaseJobViewPager
        }
        return publicActivity
    }

    private fun createScrollListener() =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // LastVisibleItemPosition
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // onScrolled fires for each scroll step, so ad state and impressions are updated
                // continuously, not only when scrolling stops.
                lastVisibleItem = manager.findLastVisibleItemPosition()

                // With the last visible position 2 the banner gets setStateAndStart; at 3 or more
                // it gets setScrollState.
                if (lastVisibleItem > 2) {
                    mBannerAd.setScrollState(lastVisibleItem)
                } else {
                    mBannerAd.setStateAndStart(lastVisibleItem)
                }
                onScrollStopped()
            }
        }

    internal fun onScrollStopped() {
        // With AD_CALC_THRESHOLD_INDEX at 3, a last visible position of 2 reports the first item's
        // impression while 3 stops tracking.
        if (lastVisibleItem < RandomRequest.AD_CALC_THRESHOLD_INDEX) {
            reportImpression()
        } else {
            stopImpression()
        }
    }

    /**
     * 查詢按鈕
     */
    internal fun onSearchSubmit() {
        val searchText = binding.caseListHeader.etItemHeaderSearchText.text.toString()
        publicActivity.hideKeyboard()
        // Submitting unchanged text only hides the keyboard and does not reload.
        if (searchKeyword != searchText) {
            searchKeyword = searchText
            loadCaseList(RandomRequest.MODE_NORMAL, RandomRequest.FIRST_PAGE)
        }
    }

    internal fun onClearSearchClick(view: View) {
        // Clearing reloads page 1 at once, without a progress dialog.
        searchKeyword = ""
        binding.caseListHeader.etItemHeaderSearchText.text?.clear()
        loadCaseList(RandomRequest.MODE_NORMAL, RandomRequest.FIRST_PAGE, showProgress = false)
    }

    internal fun onSearchCancelClick(view: View) {
        val editText = binding.caseListHeader.etItemHeaderSearchText
        // Cancel restores the last loaded keyword, dropping unsubmitted edits, with the caret at
        // the end.
        editText.setText(searchKeyword)
        editText.setSelection(searchKeyword.length)
        publicActivity.hideKeyboard()
    }

    internal fun onLocationToggleClick(view: View) {
        publicActivity.hideKeyboard()
        // GONE means the panel is closed, so a click asks to open it; the picker is created
        // afterwards if needed.
        val isCurrentlyOpen = binding.partialCaseListLocation.flCaseListMask.visibility == View.GONE
        updateFilterState(isOpen = isCurrentlyOpen)
        initLocationPanel()
    }

    // 將監聽器群組在初始化時掛載
    private fun bindListeners() {
        binding.caseListHeader.run {
            ivItemHeaderSearchClear.setOnClickListener(::onClearSearchClick)

            // The clear icon is only visible while the box contains non-blank text.
            etItemHeaderSearchText.addAfterTextChanged { editable ->
                if (editable.isBlank()) {
                    binding.caseListHeader.ivItemHeaderSearchClear.visibility = View.GONE
                } else {
                    binding.caseListHeader.ivItemHeaderSearchClear.visibility = View.VISIBLE
                }
            }

            etItemHeaderSearchText.setOnEditorAction(EditorInfo.IME_ACTION_SEARCH) {
                onSearchSubmit()
            }

            tvItemHeaderSearchCancel.setOnClickListener(::onSearchCancelClick)

            tvItemHeaderLocation.setOnClickListener(::onLocationToggleClick)
        }

        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // Opening the keyboard while the location mask is visible closes the panel
                    // through the mask's click handler.
                    keyboardVisible = isOpen
                    updateSearchCancelButton(isOpen)
                    binding.caseListHeader.etItemHeaderSearchText.isCursorVisible = isOpen
                    if (isOpen && binding.partialCaseListLocation.flCaseListMask.visibility == View.VISIBLE) {
                        binding.partialCaseListLocation.flCaseListMask
                            .performClick()
                    }
                }
            },
        )
    }

    /**
     * Shared constants for request modes, paging, bundle keys and tracking names.
     */
    object RandomRequest {
        // Mode & Page
        const val MODE_NORMAL = 0
        const val MODE_LOAD_MORE = 1
        const val MODE_REFRESH = 2
        /**
         * Page numbers start at 1, and onCaseListResult treats this value as a full replacement of
         * the list.
         */
        const val FIRST_PAGE = 1
        /**
         * Passed to LocationPicker, not to the list request.
         */
        const val PAGE_SIZE = 10

        // Post Type (Bundle Usage)
        const val POST_TYPE_RECOMMENDED = 2

        // Ad & Impression
        const val AD_CALC_THRESHOLD_INDEX = 3
        /**
         * Compared against the address-limit argument in applySearchParams.
         */
        const val TRUE_FLAG = "1"

        // Strings & Events
        const val SPLIT_DELIMITER = ","
        const val EVENT_NAME = "caselist_view"
        const val SCREEN_TITLE = "任務列表頁"

        // Bundle Keys
        object BundleKey {
            /**
             * Written by newInstance and read back as the default values of applySearchParams.
             */
            const val KEYWORD = "intentKeyword"
            const val AREA = "intentArea"
            const val IS_ADDRESS_LIMIT = "intentIsAddressLimit"
            /**
             * These two keys carry the extras for JobDetailActivity in onItemChanged.
             */
            const val JOB_KEY = "jobKey"
            const val POST_TYPE = "postType"
        }

        object EventName {
            /**
             * Alias read by onResume when tracking the screen view.
             */
            const val CASELIST_VIEW = EVENT_NAME
        }

        const val DEFAULT_TITLE = SCREEN_TITLE
    }
}

/*
 * Shows one page of forum articles inside a ForumActivity pager: it fetches them through
 * ForumViewModel and draws them with ForumArticleAdapter, which calls back here for like, collect,
 * reply and more-menu taps. loadArticles saves the load type and page in fields before each fetch.
 * The single articleList observer reads those fields to choose which spinner to stop and whether
 * to replace or append rows, so they must hold the values of the request that is pending. Dialogs,
 * the post editor and the reply screen report back through view-model LiveData or activity-result
 * launchers, which then update or remove rows by position. Preference values cached by
 * refreshUserInfo let onResume reload only when something relevant has changed.
 */
package unnamed

import android.text.TextUtils.isEmpty
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.view.forum.ForumActivity
import tw.com.lorvinix.view.forumPostArticle.ForumPostActivity
import tw.com.lorvinix.view.forumReplyMessage.ForumReplyMessageActivity
import tw.com.lorvinix.view.login.Login
import tw.com.beldelix.RecyclerViewAtViewPager2
import tw.com.beldelix.RecyclerViewInterceptLinearLayoutManager

/**
 * Implements ForumArticleActions so the adapter's row callbacks land here, and SurveyListener so
 * the survey sheet opened by showBottomSheet can notify this fragment.
 */
class ForumFragment : Fragment(R.layout.frag_forum_list), ForumArticleActions,SurveyBottomSheetDialog.SurveyListener {

    private val forumViewModel: ForumViewModel by inject()
    private val interactionViewModel: EventLogViewModel by inject()

    companion object Factory {
        // The activity is kept in a plain field, which is empty again when the system re-creates
        // the fragment, so getForumActivity falls back to the host activity; only the pager
        // position survives in arguments.
        fun newInstance(pubAct: ForumActivity, integer: Int?): ForumFragment {
            val mf = ForumFragment()
            mf.forumActivity = pubAct
            mf.arguments = BundleUtils.pairsToBundle(
                "viewPagerPosition" to integer
            )
            return mf
        }
    }

    private var forumActivity: ForumActivity? = null
    /**
     * Channel used by the last request; onResume compares it with the activity's current channel
     * to detect a switch.
     */
    var categoryId = ""
    /**
     * Paging cursor sent with each fetch; it is cleared for page 1 and replaced from each
     * non-empty response.
     */
    var offsetId: String? = null
    /**
     * Incremented by load-more before fetching; any value above 1 makes the observer append
     * instead of replace.
     */
    var pageNumber = 1
    /**
     * Holds the activity's search word, passed as the last fetch argument.
     */
    var userToken = ""
    /**
     * Snapshot of three AppPreferences values taken by refreshUserInfo; onResume reloads the list
     * when any of them differs.
     */
    private var cachedMemberId: String = ""
    private var cachedLanguage = ""
    private var cachedRegion = ""
    /**
     * The cast throws if the fragment has no host or the host is not a ForumActivity.
     */
    private fun getForumActivity(): ForumActivity {
        if (forumActivity == null) {
            forumActivity = activity as ForumActivity
        }
        return forumActivity!!
    }

    /**
     * 0 is the initial or forced reload, 1 is load-more, 2 is pull-to-refresh, matching the calls
     * to loadArticles.
     */
    private var loadType = 0
    private var articleAdapter: ForumArticleAdapter? = null

    // Shows the notice banner and hides it again after three seconds
    override fun onSurveySubmitted() {
        showErrorView()
        Handler(Looper.getMainLooper()).postDelayed({
            // The check avoids requireView throwing if the view was destroyed during the delay.
            if (view != null) hideErrorView()
        }, 3000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView creates the adapter before the observers that write into it are attached;
        // loadArticles then starts the first load, and refreshUserInfo records the values that
        // onResume compares later.
        forumActivity = getForumActivity()
        restorePagerPosition()
        initView()
        observeViewModel()
        loadArticles(0, 1)
        refreshUserInfo()
    }

    private fun restorePagerPosition() {
        // Uses tab 0 when there are no arguments.
        getForumActivity().selectTab(arguments?.getInt("viewPagerPosition") ?: 0)
    }

    private fun showReportDialog(id: String, position: Int) {
        // The article id travels in name and the row position in rank, so the callback can read
        // both back on confirm.
        DialogUtils.showAskConfirmationDialog(
            getForumActivity(), ShowDialogModel(
                content = getString(R.string.public_forum_report_message),
                leftButtonText = getString(R.string.public_i_love_read),
                rightButtonText = getString(R.string.public_forum_report),
                name = id,
                rank = position
            ), reportDialogCallback
        )
    }
    fun loadArticles(type: Int, page: Int) {
        // A first page always starts without a cursor, so refresh and reload begin from the top.
        if (page == 1) offsetId = null
        loadType = type
        pageNumber = page
        // The search word and channel are read fresh from the activity on every call, so a refresh
        // picks up changes made there.
        userToken = getForumActivity().getSearchWord()
        categoryId = getForumActivity().channelId.orEmpty()
        forumViewModel.fetchArticleList(offsetId, "2", categoryId, userToken)
    }

    /**
     * On confirm, requests deleteArticle for the id and passes rank so that the deleteArticle
     * observer can remove that row.
     */
    private val reportDialogCallback: (ShowDialogModel) -> Unit = { bundle ->
        val ids = arrayOf(bundle.name)
        if (ids.all { it != null }) {
            // The array holds a single element, so the all-check above is just a null check on
            // bundle.name.
            val reportId = ids.filterNotNull()[0]
            // An empty id sends no request.
            if (reportId.isNotEmpty()) {
                forumViewModel.deleteArticle(articleId = reportId, position = bundle.rank)
            }
        }
    }

    /**
     * Same dialog shape as showReportDialog, but confirming goes to deleteDialogCallback, which
     * requests hideArticle.
     */
    private fun showDeleteDialog(id: String, position: Int) {
        DialogUtils.showAskConfirmationDialog(
            getForumActivity(), ShowDialogModel(
                content = getString(R.string.public_m1004),
                leftButtonText = getString(R.string.public_additional_point_page_cancel),
                rightButtonText = getString(R.string.public_m1003),
                name = id,
                rank = position
            ), deleteDialogCallback
        )
    }

    private val deleteDialogCallback: (ShowDialogModel) -> Unit = { bundle ->
        val ids = arrayOf(bundle.name)
        if (ids.all { it != null }) {
            val reportId = ids.filterNotNull()[0]
            if (reportId.isNotEmpty()) {
                forumViewModel.hideArticle(articleId = reportId, position = bundle.rank)
            }
        }
    }

    private fun hideErrorView() {
        // Slides out only when the banner is shown, so an already hidden banner is not animated;
        // GONE is set either way.
        if (requireView().findViewById<LinearLayout>(R.id.llForumError).visibility != View.GONE) {
            val anim = ViewAnimator()
            anim.animateSlideLeft(
                false, requireView().findViewById(R.id.llForumError), requireContext()
            )
        }
        requireView().findViewById<LinearLayout>(R.id.llForumError).visibility = View.GONE
    }

    override fun onLikeClick(mData: ForumArticleModel, position: Int) {
        // Guests go to login; otherwise the result returns through patchArticleLike with the
        // position of the row to update.
        if (getForumActivity().isLoggedIn()) {
            val articleId = mData.id
            // TextUtils.isEmpty treats both null and an empty string as empty.
            if (!isEmpty(articleId)) {
                forumViewModel.patchArticleLike(articleId = articleId, position = position)
            }
        } else {
            navigateToLogin()
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumList).layoutManager = RecyclerViewInterceptLinearLayoutManager(requireContext())
        articleAdapter = ForumArticleAdapter(this)
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumList).adapter = articleAdapter
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumList).setLoadingListener(object : XRecyclerView.LoadingListener {
            // Pull-to-refresh reloads page 1 with type 2.
            override fun onRefresh() {
                loadArticles(2, 1)
            }

            override fun onLoadMore() {
                // Load-more moves to the next page with type 1 and uses the offsetId left by the
                // previous response.
                pageNumber += 1
                loadArticles(1, pageNumber)
            }
        })
    }

    private fun initView() {
        setupRecyclerView()
        initData()
    }

    private fun navigateToLogin() {
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(requireContext(), Login::class.java)
        // Sends this context's toString as "from" and a fixed title as extras to Login.
        bundle.putString("from", requireContext().toString())
        bundle.putString("fromTitle", "雞地台")
        intent.putExtras(bundle)
        startActivity(intent)
        getForumActivity().applyTransition(21)
    }

    private fun openPostArticle(model: ForumArticleModel, position: Int) {
        val intent = Intent()
        intent.setClass(requireContext(), ForumPostActivity::class.java)
        intent.putExtra("forumEditData", model.id)
        intent.putExtra("forumPosition", position)
        // Goes through postLauncher, whose OK result chains on to the reply screen.
        postLauncher.launch(intent)
    }

    private fun refreshUserInfo() {
        // Snapshot compared by onResume; it must be refreshed after every reload, or onResume
        // would keep reloading.
        cachedMemberId = AppPreferences.instance.loginKey
        cachedLanguage = AppPreferences.instance.forumName
        cachedRegion = AppPreferences.instance.forumHeadPhoto
    }

    override fun onCollectClick(mData: ForumArticleModel, position: Int) {
        // Same flow as onLikeClick, with the result returning through patchArticleCollect.
        if (getForumActivity().isLoggedIn()) {
            val articleId = mData.id
            if (!isEmpty(articleId)) {
                forumViewModel.patchCollectArticle(articleId = articleId, position = position)
            }
        } else {
            navigateToLogin()
        }
    }

    private fun observeViewModel() {
        forumViewModel.articleList.observe(viewLifecycleOwner) { response ->
            requireView().findViewById<ShimmerFrameLayout>(R.id.sflForumLoading).visibility = View.GONE
            when (loadType) {
                1 -> {
                    requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumList).loadMoreComplete()
                }

                2 -> {
                    requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumList).refreshComplete()
                }
            }
            // Responses other than 200 leave the list unchanged.
            if (response.status_code == 200) {
                if (!response.data.isNullOrEmpty()) {
                    // The first item's offsetId becomes the next cursor; an empty page keeps the
                    // old cursor.
                    offsetId = response.data?.firstOrNull()?.offsetId
                }
                // Type 0 replaces the list. For types 1 and 2, page 1 replaces and later pages
                // append: after onLoadMore raises pageNumber from 1 to 2, that response is added
                // to the end of the adapter data.
                if (loadType == 0) {
                    requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumList).loadMoreComplete()
                    showArticleList(keyword = response.keyword, postList = response.data ?: arrayListOf())
                } else if (pageNumber == 1) {
                    showArticleList(keyword = response.keyword, postList = response.data ?: arrayListOf())
                } else {
                    response.data?.let { articleAdapter?.data?.addAll(it) }
                }
            }
        }
        forumViewModel.patchArticleLike.observe(viewLifecycleOwner) { showDialogModel ->
            if (showDialogModel.status_code != 200) {
                requireActivity().showToast(showDialogModel.message)
            } else {
                // dataPosition is converted with toInt, then that row's like state and count are
                // updated in place.
                showDialogModel.dataPosition?.let { articleAdapter?.updateLike(position = it.toInt(), showDialogModel.isLike, likeNum = showDialogModel.likeNum) }
            }
        }
        forumViewModel.patchArticleCollect.observe(viewLifecycleOwner) { showDialogModel ->
            if (showDialogModel.status_code != 200) {
                requireActivity().showToast(showDialogModel.message)
            } else {
                showDialogModel.dataPosition?.let { articleAdapter?.updateCollect(position = it.toInt(), showDialogModel.isCollect, collectNum = showDialogModel.collectNum) }
            }
        }
        forumViewModel.deleteArticle.observe(viewLifecycleOwner) { showDialogModel ->
            if (showDialogModel.status_code != 200) {
                requireActivity().showToast(showDialogModel.message)
            } else {
                requireContext().showToast(getString(R.string.public_t1082))
                // Removes the row at the position carried back from the delete request; rows after
                // it shift up.
                showDialogModel.dataPosition?.let { articleAdapter?.removeItem(position = it) }
            }
        }
        forumViewModel.hideArticle.observe(viewLifecycleOwner) { showDialogModel ->
            if (showDialogModel.status_code != StatusCode.Success.statusCode) {
                requireActivity().showToast(showDialogModel.message)
            } else {
                requireContext().showToast(getString(R.string.public_t1056))
                // Same removal, after a hideArticle request from deleteDialogCallback.
                showDialogModel.dataPosition?.let { articleAdapter?.removeItem(position = it) }
            }
        }
        forumViewModel.meta.observe(viewLifecycleOwner) { meta ->
            showTypeMenu(meta)
        }
        forumViewModel.errorExceptionLiveData.observe(viewLifecycleOwner) {
            // do nothing
        }
    }

    override fun onMoreClick(mData: ForumArticleModel, position: Int) {
        DialogUtils.showArticleChangeDialog(
            parentFragmentManager,
            false,
            mData,
            position,
            object : DialogUtils.ArticleChangeListener {
                override fun onEdit(mData: ForumArticleModel, position: Int, isTopic: Boolean) {
                    // A topic acts on its offsetId and passes its own id as the post id; a plain
                    // article uses its id with no post id. Example: a topic with offsetId "A" and
                    // id "B" opens the sheet with posId "A" and postId "B".
                    val articleId = if(isTopic) mData.offsetId.orEmpty() else mData.id
                    val isPost = if(isTopic) mData.id else null
                    // Only isOwner == true takes the owner branch, so null is handled like a
                    // non-owner here.
                    if (mData.isOwner == true) {
                        if (articleId.isNotEmpty()) showReportDialog(id = articleId, position = position)
                    } else {
                        if (getForumActivity().isLoggedIn()) {
                            if (articleId.isNotEmpty()) showBottomSheet(posId = articleId, postId = isPost)
                        } else {
                            navigateToLogin()
                        }
                    }
                }

                override fun onReport(mData: ForumArticleModel, position: Int, isTopic: Boolean) {
                    // Shares the article.
                    shareArticle(mData = mData)
                }

                override fun onRemove(mData: ForumArticleModel, position: Int) {
                    // Owners open the post editor for this row.
                    if (mData.isOwner == true) openPostArticle(model = mData, position = position)
                }

                override fun onPin(mData: ForumArticleModel, position: Int, isTopic: Boolean) {
                    // Only an explicit false passes, so a null isOwner does nothing here.
                    if (mData.isOwner == false) {
                        if(getForumActivity().isLoggedIn()){
                            if (mData.id.isNotEmpty()) showDeleteDialog(id = mData.id, position = position)
                        }else{
                            navigateToLogin()
                        }
                    }
                }
            })
    }

    private fun showArticleList(keyword: String?, postList: List<ForumArticleModel>) {
        // The empty-state view appears only when a keyword was searched and the result is empty;
        // an empty list without a keyword keeps it hidden.
        requireView().findViewById<ConstraintLayout>(R.id.clForumDataEmpty).visibility =  if (keyword.isNullOrEmpty() || !postList.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // toMutableList makes a new list, so later appends do not change the list passed in.
        articleAdapter?.data = postList.toMutableList()
    }

    /**
     * Handles the reply screen's result: "update" replaces the row with the returned model,
     * "delete" removes it. A missing type, an unknown type or position -1 changes nothing.
     */
    private val replyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 获取返回的数据
            val forumDataJson = result.data?.getStringExtra("forumData") ?:""
            val forumDataPosition = result.data?.getIntExtra("forumPosition",-1) ?: -1
            val forumDataType = result.data?.getStringExtra("forumFunctionType")
            forumDataType?.let { type ->
                when (type) {
                    "update" -> if (forumDataJson.isNotEmpty() && forumDataPosition != -1) {
                        // The returned forumData string is parsed with Gson as a
                        // ForumArticleModel.
                        val postData = Gson().fromJson<ForumArticleModel>(
                            forumDataJson, object : TypeToken<ForumArticleModel>() {}.type
                        )
                        articleAdapter?.updateItem(forumDataPosition, postData)
                    }

                    "delete" ->  {
                        if (forumDataPosition != -1) articleAdapter?.removeItem(forumDataPosition)
                    }
                }
            }
        }
    }

    /**
     * After the editor returns OK with a non-empty forumData string, the reply screen opens 500 ms
     * later. metaData is forwarded only when it is non-empty, and the reply result lands in
     * replyLauncher.
     */
    private val postLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val forumDataJson = result.data?.getStringExtra("forumData") ?:""
                val forumDataPosition = result.data?.getIntExtra("forumPosition",-1) ?: -1
                val metaData = result.data?.getStringExtra("metaData")
                if (forumDataJson.isNotEmpty()) Handler(Looper.getMainLooper()).postDelayed({
                    // Skips the launch if the fragment was detached during the delay, since
                    // requireContext would throw.
                    if (!isAdded) return@postDelayed
                    val intent = Intent()
                    intent.setClass(requireContext(), ForumReplyMessageActivity::class.java)
                    if(!metaData.isNullOrEmpty()) intent.putExtra("metaData", metaData)
                    intent.putExtra("forumData", forumDataJson)
                    intent.putExtra("forumPosition", forumDataPosition)
                    replyLauncher.launch(intent)
                    getForumActivity().applyTransition(21)
                }, 500)
            }
        }


    override fun onReplyClick(mData: ForumArticleModel, position: Int) {
        val intent = Intent()
        intent.setClass(requireContext(), ForumReplyMessageActivity::class.java)
        // Passes only the article id as forumData, while postLauncher forwards the editor's
        // returned forumData string.
        intent.putExtra("forumData", mData.id)
        intent.putExtra("forumPosition", position)
        replyLauncher.launch(intent)
        getForumActivity().applyTransition(21)
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 only when a preference snapshot or the channel has changed. Example:
        // after the activity switches channel, channelId no longer equals the categoryId saved by
        // loadArticles, so the list reloads.
        if (cachedMemberId != AppPreferences.instance.loginKey || cachedLanguage != AppPreferences.instance
                .forumName || cachedRegion != AppPreferences.instance
                .forumHeadPhoto || categoryId != getForumActivity().channelId
        ) {
            loadArticles(0, 1)
            refreshUserInfo()
        }
        // Logs a screen event on every resume, whether or not the list reloaded.
        getForumActivity().trackScreenEvent("community_view", "雞地台列表", true)
    }


    private fun shareArticle(mData: ForumArticleModel) {
        // Records the share through EventLogViewModel every time; the share flow opens only when
        // shareLink is non-null.
        interactionViewModel.shareArticle(mData.id)
        mData.shareLink?.let {
            AppUtils.shareForumLink(getForumActivity(), it)
        }
    }
    /**
     * Both ids travel as one Gson-serialized RequestModel under "bottomDialogId", and this
     * fragment is passed as the sheet's SurveyListener.
     */
    fun showBottomSheet(posId: String, postId: String?) {
        // 创建并显示 BottomSheetDialog
        val bottomSheetDialog = SurveyBottomSheetDialog(this)
        val bundle = Bundle().apply {
            putString("bottomDialogId", Gson().toJson(RequestModel(offset_id = posId, reply_id = postId)))
        }
        bottomSheetDialog.arguments = bundle
        // Nothing is shown when the fragment has no activity.
        activity?.supportFragmentManager?.let {
            bottomSheetDialog.show(it, "MyBottomSheetDialogFragment")
        }
    }

    private fun showErrorView() {
        val anim = ViewAnimator()
        // Slides the banner in and makes it visible; onSurveySubmitted hides it again.
        anim.animateSlideLeft(true, requireView().findViewById(R.id.llForumError), requireContext())
        requireView().findViewById<LinearLayout>(R.id.llForumError).visibility = View.VISIBLE
    }


    private fun showTypeMenu(meta: Meta?) {
        // Anchors the popup to clForumTypeRoot when the view exists.
        meta?.let {
            val pointPopup = PointPopup()
            pointPopup.showPointPopup(
                view?.findViewById(R.id.clForumTypeRoot), getForumActivity(), it, 0
            )
        }
    }

    private fun initData(){

    }
}

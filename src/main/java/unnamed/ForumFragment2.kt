/*
 * Shows a paged, pull-to-refresh list of forum articles inside ForumActivity and handles what
 * users do with each row. loadForumList records the load type and page, reads the search word and
 * channel from the host activity, and asks ForumViewModel for articles. Observers registered in
 * observeViewModel send each result to a handler that updates the adapter, the loading shimmer,
 * the empty view or toasts. Row taps arrive through ForumArticleActions and lead to view model
 * patches, confirmation dialogs, a login redirect, or child screens whose results update or remove
 * rows. onResume reloads when stored login values or the channel differ from the snapshot taken by
 * refreshUserInfo.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumCommunityModel
import tw.com.lorvinix.view.forum.ForumActivity
import tw.com.lorvinix.view.forumPostArticle.ForumPostActivity
import tw.com.lorvinix.view.forumReplyMessage.ForumReplyMessageActivity
import tw.com.lorvinix.view.login.Login
import tw.com.beldelix.RecyclerViewAtViewPager2
import tw.com.beldelix.RecyclerViewInterceptLinearLayoutManager

class ForumFragment2 : Fragment(R.layout.fragment_forum), ForumArticleActions, SurveyBottomSheetDialog.SurveyListener {

    private var adapter: ForumArticleAdapter? = null
    /**
     * Cursor for the next fetch, taken from the first article of the last non-empty response. It
     * is cleared whenever page 1 is requested, so a refresh starts from the beginning.
     */
    private var offsetId: String? = null
    private val forumViewModel: ForumViewModel by inject()
    private val shareViewModel: EventLogViewModel by inject()
    private var boardId = ""
    private var pageNumber = 1
    /**
     * 0 is the initial or resume load, 1 is load more and 2 is pull to refresh. It picks which
     * list indicator to stop and, with pageNumber, whether results replace or append.
     */
    private var loadType = 0
    private var sortType = ""
    /**
     * These three fields hold a snapshot of AppPreferences values that onResume compares against
     * to detect a login or profile change.
     */
    private var userId = ""
    private var userToken = ""
    private var userAccount = ""
    /**
     * Set either by newInstance or lazily by getPublicActivityInstance.
     */
    private lateinit var publicActivity: ForumActivity
    /**
     * The model's name carries the article id and rank its list position. Models with no name are
     * ignored.
     */
    private val deleteDialogListener: (ShowDialogModel) -> Unit = { parameter ->
        if (!parameter.name.isNullOrEmpty()) forumViewModel.deleteArticle(parameter.name ?: "", parameter.rank)
    }
    private val reportDialogListener: (ShowDialogModel) -> Unit = { parameter ->
        if (!parameter.name.isNullOrEmpty()) forumViewModel.hideArticle(parameter.name ?: "", parameter.rank)
    }
    /**
     * Results from the reply screen go to handleEditResult, so that screen can update or remove
     * the row it was opened for.
     */
    private val replyLauncher = registerForActivityResult(StartActivityForResult()) {
        handleEditResult(it)
    }
    /**
     * Results from the post editor go to handleReplyResult, which may go on to open the reply
     * screen.
     */
    private val postArticleLauncher = registerForActivityResult(StartActivityForResult()) {
        handleReplyResult(it)
    }

    /**
     * Reads the returned extras, using -1 when no position is present. "update" with non-empty
     * JSON and a valid position replaces that row with the parsed article. "delete" removes the
     * row. Any other type, or a non-OK result, changes nothing.
     */
    private fun handleEditResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.getStringExtra("forumData") ?: ""
            val position = result.data?.getIntExtra("forumPosition", -1) ?: -1
            val functionType = result.data?.getStringExtra("forumFunctionType")
            when (functionType) {
                "update" -> if (data.isNotEmpty() && position != -1) {
                    val article: ForumArticleModel = Gson().fromJson(data, object : TypeToken<ForumArticleModel>() {}.type)
                    adapter?.updateItem(position, article)
                }
                "delete" -> if (position != -1) adapter?.removeItem(position)
            }
        }
    }


    /**
     * After an OK result with non-empty forumData, waits 500 ms on the main looper and then opens
     * the reply screen with the same data and position. The isAdded check skips this if the
     * fragment was detached during the delay.
     */
    private fun handleReplyResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.getStringExtra("forumData") ?: ""
            val position = result.data?.getIntExtra("forumPosition", -1) ?: -1
            val meta = result.data?.getStringExtra("metaData")
            if (data.isNotEmpty()) Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) launchReplyActivity(meta, data, position) }, 500)
        }
    }

    /**
     * metaData is forwarded only when non-empty. Because this goes through replyLauncher, the
     * reply screen's result lands in handleEditResult.
     */
    private fun launchReplyActivity(meta: String?, data: String, position: Int) {
        Intent().apply {
            setClass( requireContext(), ForumReplyMessageActivity::class.java)
            if (!meta.isNullOrEmpty()) putExtra("metaData", meta)
            putExtra("forumData", data)
            putExtra("forumPosition", position)
        }.let {
            replyLauncher.launch(it)
            getPublicActivityInstance().applyTransition(21)
        }

    }

    /**
     * The shimmer is hidden, and the load-more or refresh indicator stopped, before the status is
     * checked, so indicators stop even on failure. On 200, type 0 and any page-1 load replace the
     * list, while later pages append to adapter.data. For example, a refresh (2, 1) replaces and a
     * load more (1, 3) appends. Non-200 responses leave the list as it is.
     */
    private fun handleArticleListResult(parameter: SuccessResponseModel<List<ForumArticleModel>>) {
        requireView().findViewById<ShimmerFrameLayout>(R.id.sflForumLoading).visibility = View.GONE
        if (loadType == 1) requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumList).loadMoreComplete() else if (loadType == 2) requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumList).refreshComplete()
        if (parameter.status_code == 200) {
            if (!(parameter.data as List<ForumArticleModel>?).isNullOrEmpty()) offsetId = (parameter.data as List<ForumArticleModel>?)?.firstOrNull()?.offsetId
            if (loadType == 0) {
                requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumList).loadMoreComplete()
                showArticleList(parameter.keyword, (parameter.data as List<ForumArticleModel>?) ?: arrayListOf())
            } else if (pageNumber == 1) showArticleList(parameter.keyword, (parameter.data as List<ForumArticleModel>?) ?: arrayListOf())
            else (parameter.data as List<ForumArticleModel>?)?.apply { adapter?.data?.addAll(this) }
        }
    }

    /**
     * Errors from the view model are observed here but leave the screen unchanged.
     */
    private fun handleTopicsEvent(result: ErrorModel) {}

    /**
     * Shows the error banner for 3 seconds. The view null check covers a view destroyed during the
     * delay.
     */
    override fun onSurveySubmitted() {
        showErrorView()
        Handler(Looper.getMainLooper()).postDelayed({ if (view != null) hideErrorView() }, 3000)
    }

    private fun handleMetaUpdate(data: Meta?) {
        showForumTypeMenu(data)
    }

    /**
     * dataPosition is used as the row index. When it is null, no row changes. A non-200 response
     * shows the server message instead.
     */
    private fun handleLikeResult(parameter: SuccessResponseModel<ForumCommunityModel>) {
        if (parameter.status_code == 200) {
            parameter.dataPosition?.toInt()?.let {
                adapter?.updateLike(it, parameter.isLike, parameter.likeNum)
            }
        } else requireActivity().showToast(parameter.message)
    }

    private fun handleCollectResult(parameter: SuccessResponseModel<ForumCommunityModel>) {
        if (parameter.status_code == 200) {
            parameter.dataPosition?.toInt()?.let {
                adapter?.updateCollect(it, parameter.isCollect, parameter.collectNum)
            }
        } else requireActivity().showToast(parameter.message)
    }

    /**
     * On 200, shows a toast and removes the row at dataPosition.
     */
    private fun handleDeleteArticleResult(parameter: SuccessResponseModel<ForumArticleModel>) {
        if (parameter.status_code == 200) {
            requireContext().showToast(getString(R.string.post_article_success))
            parameter.dataPosition?.toInt()?.let {
                adapter?.removeItem(it)
            }
        } else requireActivity().showToast(parameter.message)
    }

    /**
     * Fed by the hideArticle result. Success is judged against StatusCode.Success rather than the
     * literal 200.
     */
    private fun handleDeleteReplyResult(parameter: SuccessResponseModel<ForumArticleModel>) {
        if (parameter.status_code == StatusCode.Success.statusCode) {
            requireContext().showToast(getString(R.string.post_reply_success))
            parameter.dataPosition?.toInt()?.let {
                adapter?.removeItem(it)
            }
        } else requireActivity().showToast(parameter.message)
    }

    /**
     * The empty view appears only when a keyword is set and no data came back, meaning a search
     * found nothing. The data is copied into a mutable list so later pages can be appended with
     * addAll.
     */
    private fun showArticleList(keyword: String?, data: List<ForumArticleModel>?) {
        requireView().findViewById<ConstraintLayout>(R.id.clForumDataEmpty).visibility = if (keyword.isNullOrEmpty() || !data.isNullOrEmpty()) View.GONE else View.VISIBLE
        adapter?.data = data.orEmpty().toMutableList()
    }

    /**
     * The cast fails if the fragment is not attached to a ForumActivity.
     */
    private fun getPublicActivityInstance(): ForumActivity {
        if (!::publicActivity.isInitialized) publicActivity = activity as ForumActivity
        return publicActivity
    }

    /**
     * A missing or null position selects tab 0.
     */
    private fun loadArguments() {
        getPublicActivityInstance().selectTab(arguments?.getInt("viewPagerPosition") ?: 0)
    }


    /**
     * Passes the id and position through the model to deleteDialogListener, which calls
     * deleteArticle on confirm.
     */
    private fun showDeleteDialog(id: String, position: Int) {
        DialogUtils.showAskConfirmationDialog(
            getPublicActivityInstance(),
            ShowDialogModel(title = getString(R.string.forum_dialog_delete_title), rightButtonText = getString(R.string.forum_dialog_delete_confirm), leftButtonText = getString(R.string.forum_dialog_confirm_msg), name = id, rank = position),
            deleteDialogListener
        )
    }

    /**
     * Confirming runs reportDialogListener, which calls hideArticle with the id and position.
     */
    private fun showReportDialog(id: String, position: Int) {
        DialogUtils.showAskConfirmationDialog(
            getPublicActivityInstance(),
            ShowDialogModel(title = getString(R.string.forum_dialog_report_title), rightButtonText = getString(R.string.forum_dialog_report_confirm), leftButtonText = getString(R.string.forum_dialog_report_only), name = id, rank = position),
            reportDialogListener
        )
    }

    /**
     * The search word and channel are read from the activity on each call, so every load follows
     * its current state. boardId is kept so onResume can notice a channel change. pageNumber is
     * not sent to the view model: offsetId selects what is fetched, and pageNumber only decides
     * replace versus append.
     */
    fun loadForumList(type: Int, pageNum: Int) {
        if (pageNum == 1) offsetId = null
        loadType = type
        pageNumber = pageNum
        sortType = getPublicActivityInstance().getSearchWord()
        boardId = getPublicActivityInstance().channelId.orEmpty()
        forumViewModel.fetchArticleList(offsetId, "1", boardId, sortType)
    }


    /**
     * The share event is recorded first. The share sheet opens only when the article has a link.
     */
    private fun shareArticleLink(mData: ForumArticleModel) {
        shareViewModel.shareArticle(mData.id)
        mData.shareLink?.let { link ->
            AppUtils.shareForumLink(getPublicActivityInstance(), link)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and re-added with a new view.
     */
    private fun observeViewModel() {
        forumViewModel.articleList.observe(viewLifecycleOwner) { handleArticleListResult(it) }
        forumViewModel.patchArticleLike.observe(viewLifecycleOwner) { handleLikeResult(it) }
        forumViewModel.patchArticleCollect.observe(viewLifecycleOwner) { handleCollectResult(it) }
        forumViewModel.deleteArticle.observe(viewLifecycleOwner) { handleDeleteArticleResult(it) }
        forumViewModel.hideArticle.observe(viewLifecycleOwner) { handleDeleteReplyResult(it) }
        forumViewModel.meta.observe(viewLifecycleOwner) { handleMetaUpdate(it) }
        forumViewModel.errorLiveData.observe(viewLifecycleOwner) { handleTopicsEvent(it) }
    }

    /**
     * The adapter is built in initView before observing and loading, so incoming results have an
     * adapter to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the framework recreates the fragment without newInstance, this lazy cast is what
        // sets publicActivity.
        publicActivity = getPublicActivityInstance()
        loadArguments()
        initView()               //---------------------------------------- 初始化 RecyclerView
        observeViewModel()       //---------------------------------------- ViewModel 訂閱
        loadForumList(0, 1)
        // Taking the snapshot here means the first onResume sees matching values and does not load
        // again.
        refreshUserInfo()
    }

    private fun initData() {

    }

    /**
     * Any difference between the snapshot and the current preferences or channel reloads page 1
     * and takes a new snapshot. The screen event is tracked on every resume.
     */
    override fun onResume() {
        super.onResume()
        AppPreferences.instance.apply {
            if (userId != loginKey || userToken != forumName || userAccount != forumHeadPhoto || boardId != getPublicActivityInstance().channelId) {
                loadForumList(0, 1)
                refreshUserInfo()
            }
        }
        getPublicActivityInstance().trackScreenEvent("community_view", "\u96de\u5730\u53f0\u5217\u8868", true)
    }

    /**
     * Requires login. A blank id is skipped, and pos is passed so the response can identify the
     * row to update.
     */
    override fun onLikeClick(mData: ForumArticleModel, pos: Int) {
        if (getPublicActivityInstance().isLoggedIn) {
            mData.id.let { postId ->
                if (!postId.isBlank()) forumViewModel.patchArticleLike(postId, pos)
            }
        } else navigateToLogin()
    }

    override fun onCollectClick(mData: ForumArticleModel, pos: Int) {
        if (getPublicActivityInstance().isLoggedIn) {
            mData.id.let { if (!it.isBlank()) forumViewModel.patchCollectArticle(it, pos) }
        } else navigateToLogin()
    }

    /**
     * Only the article id is sent as forumData here, whereas launchReplyActivity forwards the data
     * returned by the post editor.
     */
    override fun onReplyClick(mData: ForumArticleModel, pos: Int) {
        Intent().apply {
            setClass(requireContext(), ForumReplyMessageActivity::class.java)
            putExtra("forumData", mData.id)
            putExtra("forumPosition", pos)
        }.let {
            replyLauncher.launch(it)
            getPublicActivityInstance().applyTransition(21)
        }
    }

    override fun onMoreClick(mData: ForumArticleModel, pos: Int) {
        DialogUtils.showArticleChangeDialog(
            fragmentManager = parentFragmentManager, false, mData = mData, pos,
            listener = object : DialogUtils.ArticleChangeListener {
                // For a reply, id is the offsetId and postId is the article id. For an article, id
                // is the article id and postId is null. Owners get the delete confirmation,
                // logged-in non-owners get the bottom sheet, and anyone else is sent to login.
                override fun onEdit(mData: ForumArticleModel, pos: Int, isReply: Boolean) {
                    val id = if (isReply) mData.offsetId ?: "" else mData.id
                    val postId = if (isReply) mData.id else null
                    if (mData.isOwner == true) {
                        if (!id.isNullOrEmpty()) showDeleteDialog(id, pos)
                    } else {
                        if (getPublicActivityInstance().isLoggedIn) {
                            if (!id.isNullOrEmpty()) showBottomSheetMenu(id, postId)
                        } else {
                            navigateToLogin()
                        }
                    }
                }

                // Shares the article link.
                override fun onReport(mData: ForumArticleModel, pos: Int, isReply: Boolean) {
                    shareArticleLink(mData)
                }

                // Only owners open the editor.
                override fun onRemove(mData: ForumArticleModel, pos: Int) {
                    if (mData.isOwner == true) startPostArticleActivity(mData, pos)
                }

                // Only logged-in non-owners get the report confirmation. When isOwner is true or
                // null, nothing happens.
                override fun onPin(mData: ForumArticleModel, pos: Int, isReply: Boolean) {
                    val id = mData.id
                    if (mData.isOwner == false) {
                        if (getPublicActivityInstance().isLoggedIn) {
                            if (!id.isNullOrEmpty()) showReportDialog(id, pos)
                        } else {
                            navigateToLogin()
                        }
                    }
                }
            }
        )
    }

    /**
     * The editor receives the article id and position, and its result returns through
     * postArticleLauncher.
     */
    private fun startPostArticleActivity(mData: ForumArticleModel, pos: Int) {
        Intent().apply {
            setClass(requireContext(), ForumPostActivity::class.java)
            putExtra("forumEditData", mData.id)
            putExtra("forumPosition", pos)
            postArticleLauncher.launch(this)
        }
    }

    /**
     * Slides out only when the banner is currently showing, then forces it to GONE in either case.
     */
    private fun hideErrorView() {
        val view = requireView().findViewById<LinearLayout>(R.id.llForumError)
        if (view.visibility != View.GONE) ViewAnimator().animateSlideLeft(false, requireView().findViewById(R.id.llForumError), requireContext())
        requireView().findViewById<LinearLayout>(R.id.llForumError).visibility = View.GONE
    }

    private fun showErrorView() {
        ViewAnimator().animateSlideLeft(true, requireView().findViewById(R.id.llForumError), requireContext())
        requireView().findViewById<LinearLayout>(R.id.llForumError).visibility = View.VISIBLE
    }

    /**
     * The extras carry the context's string form and a fixed title. The same transition code used
     * for the other screens is applied.
     */
    private fun navigateToLogin() {
        startActivity(Intent().apply {
            setClass(requireContext(), Login::class.java)
            putExtras(Bundle().apply {
                putString("from", requireContext().toString())
                putString("fromTitle", "\u96de\u5730\u53f0")
            })
        })
        getPublicActivityInstance().applyTransition(21)
    }

    /**
     * Copies the current preference values into the snapshot fields read by onResume.
     */
    private fun refreshUserInfo() {
        AppPreferences.instance.apply {
            userId = loginKey
            userToken = forumName
            userAccount = forumHeadPhoto
        }
    }

    /**
     * The popup is anchored at clForumTypeRoot and shown only when meta is present.
     */
    private fun showForumTypeMenu(data: Meta?) {
        if (data != null) PointPopup().showPointPopup(view?.findViewById<View>(R.id.clForumTypeRoot), getPublicActivityInstance(), data, 0)
    }

    /**
     * The ids are passed as a JSON RequestModel, with reply_id null for top-level articles.
     * Passing this fragment as the listener routes submission to onSurveySubmitted. The sheet is
     * shown only while an activity is attached.
     */
    private fun showBottomSheetMenu(offsetId: String, postId: String?) {
        val dialogFragment = SurveyBottomSheetDialog(this)
        val bundle = Bundle()
        bundle.putString("bottomDialogId", Gson().toJson(RequestModel(offset_id = offsetId, reply_id = postId )))
        dialogFragment.arguments = bundle
        activity?.supportFragmentManager?.let { dialogFragment.show(it, "MyBottomSheetDialogFragment") }
    }

    /**
     * Pull to refresh loads page 1 as type 2. Load more pre-increments pageNumber, so from page 1
     * it requests page 2 as type 1, which appends.
     */
    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumList)
        recyclerView.layoutManager =  RecyclerViewInterceptLinearLayoutManager(requireContext())
        adapter = ForumArticleAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() = loadForumList(2, 1)
            override fun onLoadMore() = loadForumList(1, ++pageNumber)
        })
    }

    private fun initView() {
        setupRecyclerView()
        initData()
    }

    companion object {
        /**
         * Only the tab position goes into the arguments. The activity reference lives in a field,
         * so a recreated fragment falls back to the lazy cast.
         */
        fun newInstance(pubAct: ForumActivity, position: Int?): ForumFragment2 {
            val fragment = ForumFragment2()
            fragment.publicActivity = pubAct
            fragment.arguments = bundleOf("viewPagerPosition" to position)
            return fragment
        }
    }
}

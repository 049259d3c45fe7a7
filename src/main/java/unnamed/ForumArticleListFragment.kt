/*
 * Shows one paged list of forum articles for a given sort type and tag. Articles are fetched
 * through an injected ForumViewModel and rendered by ForumArticleAdapter inside a pull-to-refresh
 * XRecyclerView. Row clicks lead to like, collect, reply, or a more-options dialog that opens
 * edit, share, a survey sheet or confirmation dialogs whose callbacks call the view model. Every
 * view model result arrives as LiveData observed in observeViewModel and patches the adapter at
 * the position carried in the response. loadArticles records loadType and pageNumber and resets
 * offsetId before each fetch, so handleArticleListResponse can tell an initial load, a refresh and
 * a load-more apart and continue from the last article's offsetId.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.utils.ArticleSort
import tw.com.lorvinix.view.forumPostArticle.ForumPostActivity
import tw.com.lorvinix.view.forumReplyMessage.ForumReplyMessageActivity
import tw.com.lorvinix.view.login.Login
import tw.com.fenrilor.baseActivity.BaseActivity
import tw.com.beldelix.RecyclerViewInterceptLinearLayoutManager

class ForumArticleListFragment : BaseBindingFragment<FragmentForumArticleListBinding>(),
    SurveyBottomSheetDialog.SurveyListener {
    private var adapter: ForumArticleAdapter? = null


    /**
     * Set by newInstance and otherwise filled from the host activity by getParentActivity. Only
     * the field holds it, so a re-created fragment gets it back through that lazy lookup.
     */
    private var parentActivity: BaseActivity<*>? = null

    /**
     * Read from arguments in readArguments and passed to every fetchArticleList call; empty when
     * the argument is absent.
     */
    private var tag = ""

    /**
     * Paging cursor: null for a first page, then the offsetId of the last article in the latest
     * non-empty successful response.
     */
    private var offsetId: String? = null
    /**
     * 0 is an initial load (onViewCreated, onResume), 1 is load-more and 2 is pull-to-refresh.
     * Together with pageNumber, where 1 replaces the list and anything higher appends, it is read
     * back when the response arrives.
     */
    private var loadType = 0
    private var pageNumber = 1

    /**
     * Snapshot taken by refreshUserInfo; onResume compares it with the current preference values
     * to decide whether to reload.
     */
    private var lastUserId: String? = null
    private var lastUserToken: String? = null

    /**
     * A value of 1 selects the collect-style empty state in renderArticleList.
     */
    private var fragmentType = ArticleSort.PopularArticle.value

    /**
     * Koin resolves the view model lazily, on first access.
     */
    private val viewModel: ForumViewModel by inject()
    /**
     * The getter gets its own JVM name so it does not share a signature with the
     * getArticleHelper() function declared below.
     */
    @get:JvmName("getArticleHelperDelegate") private val articleHelper: EventLogViewModel by inject()

    /**
     * Confirmation callback for showDeleteDialog. name carries the article id and rank carries the
     * list position. A null or empty id skips the call, and the hideArticle result is handled by
     * onDeleteReplyResult.
     */
    private val deleteCallback = { showDialogModel: ShowDialogModel ->
        val articleId = showDialogModel.name
        if (articleId != null && articleId.isNotEmpty()) {
            viewModel.hideArticle(articleId, showDialogModel.rank)
        }
    }

    /**
     * Confirmation callback for showReportDialog. It calls deleteArticle, whose result is handled
     * by onDeleteForumResult.
     */
    private val reportCallback = { showDialogModel: ShowDialogModel ->
        val articleId = showDialogModel.name
        if (articleId != null && articleId.isNotEmpty()) {
            viewModel.deleteArticle(articleId, showDialogModel.rank)
        }
    }

    // After an article is posted or edited, opens its reply page.
    private fun onReplyResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Missing extras fall back to an empty string and -1, and an empty forumData means no
            // reply page is opened.
            val forumData = result.data?.getStringExtra("forumData") ?: ""
            val rank = result.data?.getIntExtra("forumPosition", -1) ?: -1
            val metaData = result.data?.getStringExtra("metaData")

            if (forumData.isNotEmpty()) {
                // The 500 ms delay runs on the main looper. isAdded is checked because
                // requireContext in launchReplyWithMeta throws once the fragment is detached.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded) {
                        launchReplyWithMeta(metaData, forumData, rank)
                    }
                }, 500)
            }
        }
    }

    /**
     * Launches the reply screen through replyLauncher so that its update or delete result comes
     * back to this list. metaData is attached only when non-empty.
     */
    private fun launchReplyWithMeta(metaData: String?, forumData: String, rank: Int) {
        val intent = Intent()
        intent.setClass(requireContext(), ForumReplyMessageActivity::class.java)
        if (!metaData.isNullOrEmpty()) {
            intent.putExtra("metaData", metaData)
        }
        intent.putExtra("forumData", forumData)
        intent.putExtra("forumPosition", rank)

        replyLauncher.launch(intent)
        getParentActivity().applyTransition(2)
    }

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the fragment is created. forumFunctionType "update" parses forumData as JSON and replaces
     * that row, while "delete" removes it. Any other type, or a position of -1, is ignored. For
     * example, a result with "delete" and forumPosition 3 removes row 3.
     */
    private val replyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            val forumData = result.data?.getStringExtra("forumData") ?: ""
            val position = result.data?.getIntExtra("forumPosition", -1) ?: -1
            val functionType = result.data?.getStringExtra("forumFunctionType")

            if (functionType != null) {
                if (functionType == "update") {
                    if (forumData.isNotEmpty() && position != -1) {
                        // A TypeToken supplies the target type that Gson uses to build a
                        // ForumArticleModel from the returned JSON.
                        val dataType = object : TypeToken<ForumArticleModel>() {}.type
                        val data: ForumArticleModel = Gson().fromJson(forumData, dataType)
                        adapter?.updateItem(position, data)
                    }
                } else if (functionType == "delete") {
                    if (position != -1) {
                        adapter?.removeItem(position)
                    }
                }
            }
        }
    }


    /**
     * A status_code other than 200, including null, shows the server message. On success, the like
     * state and count are updated at dataPosition, and nothing changes when the position is null.
     */
    private fun onLikeResult(data: SuccessResponseModel<*>) {
        if (data.status_code == null || data.status_code != 200) {
            requireActivity().showToast(data.message)
        } else {
            data.dataPosition?.let { adapter?.updateLike(it, data.isLike, data.likeNum) }
        }
    }

    /**
     * Same status rule as onLikeResult, applied to the collect state and count.
     */
    private fun onCollectResult(data: SuccessResponseModel<*>) {
        if (data.status_code == null || data.status_code != 200) {
            requireActivity().showToast(data.message)
        } else {
            data.dataPosition?.let { adapter?.updateCollect(it, data.isCollect, data.collectNum) }
        }
    }

    /**
     * Handles the deleteArticle result: on success it shows a toast and drops the row at
     * dataPosition.
     */
    private fun onDeleteForumResult(data: SuccessResponseModel<*>) {
        if (data.status_code == null || data.status_code != 200) {
            requireActivity().showToast(data.message)
        } else {
            requireContext().showToast(getString(R.string.forum_delete_success_toast_content))
            data.dataPosition?.let { adapter?.removeItem(it) }
        }
    }

    /**
     * Handles the hideArticle result with the reply-delete toast text, removing the row in the
     * same way.
     */
    private fun onDeleteReplyResult(data: SuccessResponseModel<*>) {
        if (data.status_code == null || data.status_code != 200) {
            requireActivity().showToast(data.message)
        } else {
            requireContext().showToast(getString(R.string.forum_reply_delete_success_toast_content))
            data.dataPosition?.let { adapter?.removeItem(it) }
        }
    }


    /**
     * Passes only the article id and position. The result goes through postLauncher to
     * onReplyResult, which opens the reply page rather than updating this row.
     */
    private fun startEditActivity(data: ForumArticleModel, position: Int) {
        val intent = Intent()
        intent.setClass(requireContext(), ForumPostActivity::class.java)
        intent.putExtra("forumEditData", data.id)
        intent.putExtra("forumPosition", position)

        postLauncher.launch(intent)
    }

    /**
     * Sends the article id under forumData, the same key that launchReplyWithMeta fills from a
     * posted article's result.
     */
    private fun startReplyActivity(data: ForumArticleModel, position: Int) {
        val intent = Intent()
        intent.setClass(requireContext(), ForumReplyMessageActivity::class.java)
        intent.putExtra("forumData", data.id)
        intent.putExtra("forumPosition", position)

        replyLauncher.launch(intent)
        getParentActivity().applyTransition(2)
    }

    /**
     * Uses plain startActivity, so no result returns. When the user comes back, onResume reloads
     * if the stored preference values changed. "from" carries the context's toString.
     */
    fun startLoginActivity() {
        val intent = Intent()
        val bundle = Bundle()
        intent.setClass(requireContext(), Login::class.java)
        bundle.putString("from", requireContext().toString())
        bundle.putString("fromTitle", "雞地台")
        intent.putExtras(bundle)
        startActivity(intent)
        getParentActivity().applyTransition(2)
    }

    /**
     * Together with getUserToken, this is only used as a change signal compared in onResume.
     */
    private fun getUserId(): String {
        return AppPreferences.lazyInstance.forumHeadPhoto
    }

    private fun getUserToken(): String {
        return AppPreferences.lazyInstance.forumName
    }

    private fun getArticleHelper(): EventLogViewModel {
        return articleHelper
    }

    companion object {
        /**
         * Type and tag go into arguments, so they survive re-creation and are read by
         * readArguments. The activity goes only into the field.
         */
        fun newInstance(
            pubAct: BaseActivity<*>,
            i: Int,
            tag: String
        ): ForumArticleListFragment {
            val fragment = ForumArticleListFragment()
            fragment.parentActivity = pubAct
            val arguments = BundleUtils.pairsToBundle(
                Pair("forumTagFragmentType", i),
                Pair("forumTagFragmentTag", tag)
            )
            fragment.setArguments(arguments)
            return fragment
        }

        /**
         * Does nothing, so checkCommunity is observed without any visible reaction.
         */
        private fun ignoreEvent(event: SuccessResponseModel<*>) {
        }
    }

    /**
     * Listener call from SurveyBottomSheetDialog. It slides the banner in, then hides it after 3
     * seconds only if the same view is still attached, so a destroyed or re-created view's binding
     * is not touched.
     */
    override fun onSurveySubmitted() {
        showErrorView()
        val shownView = view
        Handler(Looper.getMainLooper()).postDelayed({
            if (shownView != null && view === shownView) {
                hideErrorView()
            }
        }, 3000)
    }

    /**
     * The callback names differ from the actions taken. onEdit opens a delete confirmation for the
     * owner or the survey sheet for others after login. onReport shares. onRemove edits for the
     * owner. onPin confirms hiding for a non-owner after login.
     */
    private fun showArticleChangeDialog(data: ForumArticleModel, position: Int) {
        DialogUtils.showArticleChangeDialog(
            parentFragmentManager,
            false,
            data,
            position,
            object : DialogUtils.ArticleChangeListener {
                override fun onEdit(mData: ForumArticleModel, mPosition: Int, data: Boolean) {
                    // The flag picks offsetId, or empty when it is null, over id. An empty choice
                    // skips both the dialog and the sheet.
                    val toggleCollectType = if (data) mData.offsetId ?: "" else mData.id
                    val isOwner = mData.isOwner ?: false
                    if (isOwner) {
                        if (toggleCollectType.isNotEmpty()) {
                            showReportDialog(toggleCollectType, mPosition)
                        }
                    } else {
                        if (getParentActivity().isLoggedIn()) {
                            if (toggleCollectType.isNotEmpty()) {
                                showReportSheet(toggleCollectType)
                            }
                        } else {
                            startLoginActivity()
                        }
                    }
                }

                override fun onReport(mData: ForumArticleModel, mPosition: Int, name: Boolean) {
                    shareArticle(mData)
                }

                override fun onRemove(mData: ForumArticleModel, mPosition: Int) {
                    val isOwner = mData.isOwner ?: false
                    if (isOwner) {
                        startEditActivity(mData, mPosition)
                    }
                }

                override fun onPin(mData: ForumArticleModel, mPosition: Int, data: Boolean) {
                    val id = mData.id
                    // Only an explicit false acts here, so a null isOwner does nothing. In onEdit,
                    // a null isOwner counts as not the owner.
                    if (mData.isOwner == false) {
                        if (getParentActivity().isLoggedIn()) {
                            if (id.isNotEmpty()) {
                                showDeleteDialog(id, mPosition)
                            }
                        } else {
                            startLoginActivity()
                        }
                    }
                }
            })
    }

    private fun shareArticle(data: ForumArticleModel) {
        getArticleHelper().shareArticle(data.id)
        // The share event is logged first. When shareLink is null, the method returns without
        // opening the share flow.
        AppUtils.shareForumLink(getParentActivity(), data.shareLink ?: return)
    }

    private fun showReportSheet(toggleCollectType: String) {
        // The sheet reports back through onSurveySubmitted. Its "bottomDialogId" argument is
        // RequestModel JSON with only offset_id set, and the sheet is shown only while a host
        // activity exists.
        val mBinding: SurveyBottomSheetDialog? = SurveyBottomSheetDialog(this)

        val bundle = Bundle()
        bundle.putString(
            "bottomDialogId", Gson().toJson(
                RequestModel(
                    offset_id = toggleCollectType
                )
            )
        )
        mBinding?.arguments = bundle
        activity?.supportFragmentManager?.let {
            mBinding?.show(
                it,
                "MyBottomSheetDialogFragment"
            )
        }
    }

    /**
     * Shows the delete-titled confirmation. name and rank carry the id and position to
     * reportCallback.
     */
    private fun showReportDialog(articleId: String, position: Int) {
        DialogUtils.showAskConfirmationDialog(
            getParentActivity(),
            ShowDialogModel(
                title = getString(R.string.forum_delete_dialog_title),
                content = getString(R.string.forum_delete_dialog_content),
                rightButtonText = getString(R.string.forum_delete_dialog_confirm),
                name = articleId,
                rank = position
            ),
            reportCallback
        )
    }

    /**
     * Shows the hide-titled confirmation, with the same id and position passed on to
     * deleteCallback.
     */
    private fun showDeleteDialog(articleId: String, position: Int) {
        DialogUtils.showAskConfirmationDialog(
            getParentActivity(),
            ShowDialogModel(
                title = getString(R.string.forum_hide_dialog_title),
                content = getString(R.string.forum_hide_dialog_content),
                rightButtonText = getString(R.string.forum_hide_dialog_confirm),
                name = articleId,
                rank = position
            ),
            deleteCallback
        )
    }

    /**
     * Requires login and skips blank ids. The outcome arrives through the patchArticleLike
     * observer.
     */
    private fun likeArticle(data: ForumArticleModel, position: Int) {
        if (getParentActivity().isLoggedIn()) {
            val id = data.id
            if (!AppUtils2.isBlank(id)) {
                viewModel.patchArticleLike(id, position)
            }
        } else {
            startLoginActivity()
        }
    }

    /**
     * Page 1 clears the cursor so the fetch starts from the top. For example, onLoadMore after the
     * first page calls loadArticles(1, 2) and keeps the offsetId from the previous response.
     */
    private fun loadArticles(loadType: Int, pageNumber: Int) {
        if (pageNumber == 1) {
            offsetId = null
        }
        this.loadType = loadType
        this.pageNumber = pageNumber

        viewModel.fetchArticleList(offsetId, fragmentType.toString(), tag = tag)
    }

    private fun collectArticle(data: ForumArticleModel, position: Int) {
        if (getParentActivity().isLoggedIn()) {
            val id = data.id
            if (!AppUtils2.isBlank(id)) {
                viewModel.patchCollectArticle(id, position)
            }
        } else {
            startLoginActivity()
        }
    }

    private fun readArguments() {
        // Bundle.getInt returns 0 for a missing key, so the fallback to PopularArticle applies
        // only when arguments itself is null.
        fragmentType = arguments?.getInt("forumTagFragmentType") ?: ArticleSort.PopularArticle.value
        tag = arguments?.getString("forumTagFragmentTag") ?: ""
    }

    /**
     * Row callbacks route to the handlers above. Pull-to-refresh reloads page 1 as type 2, and
     * load-more requests pageNumber + 1 as type 1.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = RecyclerViewInterceptLinearLayoutManager(requireContext())
        adapter = ForumArticleAdapter(object : ForumArticleActions {
            override fun onCollectClick(data: ForumArticleModel, position: Int) {
                collectArticle(data, position)
            }

            override fun onLikeClick(data: ForumArticleModel, position: Int) {
                likeArticle(data, position)
            }

            override fun onMoreClick(data: ForumArticleModel, position: Int) {
                showArticleChangeDialog(data, position)
            }

            override fun onReplyClick(data: ForumArticleModel, position: Int) {
                startReplyActivity(data, position)
            }
        })

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                loadArticles(2, 1)
            }

            override fun onLoadMore() {
                loadArticles(1, pageNumber + 1)
            }
        })
    }

    /**
     * Bound to viewLifecycleOwner, so observers are removed with the view and added again on each
     * onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.articleList.observe(viewLifecycleOwner) { response ->
            handleArticleListResponse(response)
        }

        viewModel.patchArticleLike.observe(viewLifecycleOwner) { response ->
            onLikeResult(response)
        }
        viewModel.patchArticleCollect.observe(viewLifecycleOwner) { response ->
            onCollectResult(response)
        }
        viewModel.deleteArticle.observe(viewLifecycleOwner) { response ->
            onDeleteForumResult(response)
        }
        viewModel.hideArticle.observe(viewLifecycleOwner) { response ->
            onDeleteReplyResult(response)
        }
        viewModel.checkCommunity.observe(viewLifecycleOwner, ::ignoreEvent)
    }

    /**
     * The list spinner is stopped by loadType before checking the status, so it also stops on
     * failure. The cursor advances only on a non-empty success. For example, a page-2 load-more
     * returning 10 articles takes the tenth article's offsetId and appends all 10. A non-200
     * response leaves the list unchanged.
     */
    private fun handleArticleListResponse(response: SuccessResponseModel<List<ForumArticleModel>>) {
        if (loadType == 1) {
            binding.recyclerView.loadMoreComplete()
        } else if (loadType == 2) {
            binding.recyclerView.refreshComplete()
        }
        if (response.status_code == 200) {
            if (!response.data.isNullOrEmpty()) {
                offsetId = response.data?.let { it.lastOrNull() }?.offsetId
            }
            if (loadType == 0) {
                // An initial load also ends any load-more state before rendering.
                binding.recyclerView.loadMoreComplete()
                renderArticleList(response.data ?: ArrayList())
            } else if (pageNumber == 1) {
                renderArticleList(response.data ?: ArrayList())
            } else {
                response.data?.let { data -> adapter?.data?.addAll(data) }
            }
        }
        // The progress bar is hidden on every response, successful or not.
        binding.progressBar.visibility = View.GONE
    }

    /**
     * A null or empty list shows the empty state, with image and text chosen by fragmentType 1.
     * Otherwise the adapter gets a mutable copy, which later load-more pages append to.
     */
    private fun renderArticleList(data: List<ForumArticleModel>?) {
        if (data.isNullOrEmpty()) {
            binding.emptyImg.setImageResource(
                if (fragmentType == 1) R.drawable.ic_star_ring_border_opacity30_h100dp
                else R.drawable.ic_message_ring_red_opacity20_h100dp
            )
            binding.emptyImgTv.text = if (fragmentType == 1) getString(R.string.forum_collect_list_empty_dialog_content)
            else getString(R.string.forum_list_empty_dialog_content)
            binding.emptyConstraintLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.emptyConstraintLayout.visibility = View.VISIBLE
        } else {
            binding.emptyConstraintLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyConstraintLayout.visibility = View.GONE
            adapter?.data = data.toMutableList()
        }
    }

    /**
     * Receives the edit screen's result and passes it to onReplyResult.
     */
    private val postLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onReplyResult(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before the first fetch because loadArticles uses fragmentType and
        // tag. The user snapshot is taken so the following onResume does not fetch again. The
        // adapter exists before observers can deliver a response.
        parentActivity = getParentActivity()
        readArguments()
        refreshUserInfo()
        setupViews()
        observeViewModel()
        loadArticles(0, 1)
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 when either preference value changed while away, such as after
        // returning from the login screen.
        if (lastUserToken != getUserToken() || lastUserId != getUserId()) {
            refreshUserInfo()
            loadArticles(0, 1)
        }
    }

    private fun refreshUserInfo() {
        lastUserToken = getUserToken()
        lastUserId = getUserId()
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    private fun showErrorView() {
        val animator = ViewAnimator()
        animator.animateSlideLeft(true, binding.llForumProcessedError, requireContext())
        binding.llForumProcessedError.visibility = View.VISIBLE
    }

    private fun hideErrorView() {
        // The slide-out animation runs only when the banner is currently visible.
        if (binding.llForumProcessedError.visibility != View.GONE) {
            val animator = ViewAnimator()
            animator.animateSlideLeft(false, binding.llForumProcessedError, requireContext())
        }
        binding.llForumProcessedError.visibility = View.GONE
    }

    /**
     * The as cast throws when the fragment has no host activity or the host is not a BaseActivity.
     */
    fun getParentActivity(): BaseActivity<*> {
        if (parentActivity == null) {
            parentActivity = activity as BaseActivity<*>
        }
        return parentActivity as BaseActivity<*>
    }
}

/*
 * Shows one account's forum articles, either the ones it wrote (listType 1) or any other list type
 * as its collected ones, in a pull-to-refresh, load-more list with an empty state and a loading
 * shimmer. loadPage records the mode and page and asks ForumViewModel for a page keyed by
 * nextOffsetId. Both list LiveData feed handleListResponse, which replaces or appends adapter
 * data. Row actions (like, collect, reply, more menu) call ViewModel methods or launch activities,
 * and their results come back through observers or activity-result callbacks that patch single
 * rows by position. onViewCreated must run first: it restores listType, records the account and
 * registers observers before the first load.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.koin.android.ext.android.inject
import java.net.HttpURLConnection
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.view.forumPostArticle.ForumPostActivity
import tw.com.lorvinix.view.forumReplyMessage.ForumReplyMessageActivity
import tw.com.lorvinix.view.login.Login
import tw.com.fenrilor.baseActivity.BaseActivity
import tw.com.beldelix.RecyclerViewAtViewPager2
import tw.com.beldelix.RecyclerViewInterceptLinearLayoutManager

/**
 * Implements SurveyListener so the survey bottom sheet opened from the more menu has this fragment
 * to report back to.
 */
class ForumProcessedListFragment : Fragment(R.layout.fragment_forum_processed_list),
    SurveyBottomSheetDialog.SurveyListener {

    /**
     * Cached host activity. It is set by newInstance or lazily by getParentActivity, so it
     * survives only as long as this instance does.
     */
    private var parentActivity: BaseActivity<*>? = null
    private var adapter: ForumArticleAdapter? = null
    /**
     * Cursor for the next page, taken from the last article's offsetId. It is cleared whenever
     * page 1 is requested.
     */
    private var nextOffsetId: String? = null
    /**
     * Snapshot of the stored account values. onResume compares it with the current preferences to
     * detect an account change.
     */
    private var accountId: String? = null
    private var accountToken: String? = null

    /**
     * Chosen in newInstance and restored from the arguments in onViewCreated. It picks both the
     * fetch call and the empty-state image and text.
     */
    private var listType = 1 // 1: created, otherwise: collected
    /**
     * 0 is an initial or account-change load, 1 is load more and 2 is pull-to-refresh.
     * handleListResponse uses it to end the matching XRecyclerView indicator.
     */
    private var loadMode = 0
    private var pageNumber = 1

    // ================== ViewModel / Repository ==================
    private val forumViewModel: ForumViewModel by inject()
    /**
     * Used only to record a share through shareArticle before the link is handed to AppUtils.
     */
    private val forumRepository: EventLogViewModel by inject()

    // ================== Dialog Callbacks ==================
    private val deleteDialogCallback: (ShowDialogModel) -> Unit = {
        if (!it.name.isNullOrEmpty()) {
            // Runs when showDeleteDialog is confirmed. name carries the article id and rank the
            // adapter position, so the hideArticle result can remove the right row in
            // onUnsubscribeResult.
            forumViewModel.hideArticle(it.name!!, it.rank)
        }
    }
    private val reportDialogCallback: (ShowDialogModel) -> Unit = {
        if (!it.name.isNullOrEmpty()) {
            // Runs when showReportDialog is confirmed. The deleteArticle result reaches
            // onSubscribeResult, which removes the row at the returned position.
            forumViewModel.deleteArticle(it.name!!, it.rank)
        }
    }

    // ================== Activity Results =================
    private val replyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onReplyResult(result) }

    /**
     * Result is handled by onEditResult, which may chain into the reply page through
     * replyLauncher.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onEditResult(result) }

    // ================== Fragment Lifecycle ==================
    companion object {
        /**
         * listType also goes in the arguments Bundle, so a fragment rebuilt by the framework keeps
         * it; parentActivity is re-read from the host.
         */
        fun newInstance(pubAct: BaseActivity<*>, type: Int): ForumProcessedListFragment {
            // The type is also written to arguments, because a fragment re-created by the
            // framework loses the fields set here.
            return ForumProcessedListFragment().apply {
                this.parentActivity = pubAct
                this.listType = type
                arguments = Bundle().apply { putInt("listType", type) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated already saved the account before the first onResume, so this reloads page
        // 1 only when the stored preference values changed while the fragment was away.
        if (accountToken != getAccountToken() || accountId != getAccountId()) {
            saveAccount()
            loadPage(0, 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the field value when the key is absent, which keeps the value set by
        // newInstance.
        listType = requireArguments().getInt("listType", listType)
        parentActivity = getParentActivity()
        saveAccount()
        initViews()
        observeViewModel()
        loadPage(0, 1)
    }

    private fun saveAccount() {
        accountToken = getAccountToken()
        accountId = getAccountId()
    }

    // ================== ViewModel Observers ==================
    private fun observeViewModel() {
        // Both lists share one handler. Which fetch is issued, and therefore which LiveData fires,
        // depends on listType.
        forumViewModel.selfWrittenArticles.observe(viewLifecycleOwner) { handleListResponse(it) }
        forumViewModel.collectArticle.observe(viewLifecycleOwner) { handleListResponse(it) }

        forumViewModel.patchArticleLike.observe(viewLifecycleOwner) { onLikeResult(it) }
        forumViewModel.patchArticleCollect.observe(viewLifecycleOwner) { onCollectResult(it) }
        forumViewModel.deleteArticle.observe(viewLifecycleOwner) { onSubscribeResult(it) }
        forumViewModel.hideArticle.observe(viewLifecycleOwner) { onUnsubscribeResult(it) }

        // Observed with an empty body, so checkCommunity emissions have no effect here.
        forumViewModel.checkCommunity.observe(viewLifecycleOwner) { onEventIgnored(it) }
    }

    private fun onEventIgnored(ts: SuccessResponseModel<*>) { }

    // ================== UI Results ==================
    private fun onLikeResult(response: SuccessResponseModel<*>) {
        // Every response that is not HTTP 200 just shows the server message, and the row is left
        // untouched.
        if (response.status_code != HttpURLConnection.HTTP_OK) {
            requireActivity().showToast(response.message)
            return
        }
        val pos = response.dataPosition
        val isLike = response.isLike
        val likeNum = response.likeNum
        // dataPosition is the position originally passed to patchArticleLike, echoed back so only
        // that row is updated.
        if (pos != null) adapter?.updateLike(pos.toInt(), isLike, likeNum)
    }

    private fun onCollectResult(response: SuccessResponseModel<*>) {
        if (response.status_code != HttpURLConnection.HTTP_OK) {
            requireActivity().showToast(response.message)
            return
        }
        val pos = response.dataPosition
        val isCollect = response.isCollect
        val collectNum = response.collectNum
        if (pos != null) adapter?.updateCollect(pos.toInt(), isCollect, collectNum)
    }

    /**
     * Receives the deleteArticle result. On success it shows the delete toast and removes the row
     * at the echoed position.
     */
    private fun onSubscribeResult(response: SuccessResponseModel<*>) {
        if (response.status_code != HttpURLConnection.HTTP_OK) {
            requireActivity().showToast(response.message)
            return
        } else {
            requireContext().showToast(getString(R.string.forum_post_delete_success))
            val newPos = response.dataPosition
            if (newPos != null) adapter?.removeItem(newPos.toInt())
        }
    }

    /**
     * Receives the hideArticle result. On success it shows the hide toast and removes the row at
     * the echoed position.
     */
    private fun onUnsubscribeResult(response: SuccessResponseModel<*>) {
        if (response.status_code != HttpURLConnection.HTTP_OK) {
            requireActivity().showToast(response.message)
            return
        } else {
            requireContext().showToast(getString(R.string.forum_post_hide_success))
            val newPos = response.dataPosition
            if (newPos != null) adapter?.removeItem(newPos.toInt())
        }
    }

    private fun onEditResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Missing extras become "" and -1. An empty forumData stops the chain below, so no
            // reply page opens.
            val result = activityResult.data?.getStringExtra("forumData") ?: ""
            val position = activityResult.data?.getIntExtra("forumPosition", -1) ?: -1
            val metaData = activityResult.data?.getStringExtra("metaData")
            if (result.isNotEmpty()) {
                // Open the reply page shortly after the edit page has closed
                Handler(Looper.getMainLooper()).postDelayed({
                    // The delayed block can run after the fragment is detached. Without this
                    // check, requireContext would throw.
                    if (!isAdded) return@postDelayed
                    val intent = Intent()
                    intent.setClass(requireContext(), ForumReplyMessageActivity::class.java)
                    if (!metaData.isNullOrEmpty()) intent.putExtra("metaData", metaData)
                    intent.putExtra("forumData", result)
                    intent.putExtra("forumPosition", position)
                    replyLauncher.launch(intent)
                    getParentActivity().applyTransition(2)
                }, 500)
            }
        }
    }

    /**
     * forumFunctionType picks the row change: "update" replaces the row with the returned JSON
     * article, and "delete" removes it. A position of -1 means the extra was absent, and nothing
     * changes.
     */
    private fun onReplyResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val result = activityResult.data?.getStringExtra("forumData") ?: ""
            val position = activityResult.data?.getIntExtra("forumPosition", -1) ?: -1
            val type = activityResult.data?.getStringExtra("forumFunctionType")
            if (type == "update") {
                if (result.isNotEmpty() && position != -1) {
                    // Parses the JSON in forumData into a ForumArticleModel, which replaces the
                    // adapter item at the same position.
                    val article = Gson().fromJson<ForumArticleModel>(result, object : TypeToken<ForumArticleModel>() {}.type)
                    adapter?.updateItem(position, article)
                }
            } else if (type == "delete") {
                if (position != -1) adapter?.removeItem(position)
            }
        }
    }

    /**
     * The share is recorded even when shareLink is null. In that case no share sheet is opened.
     */
    private fun share(article: ForumArticleModel) {
        forumRepository.shareArticle(article.id)
        val share_link = article.shareLink
        if (share_link != null)  AppUtils.shareForumLink(getParentActivity(), share_link)
    }

    // ================== RecyclerView ==================
    private fun initViews() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Uses the ViewPager2-aware RecyclerView and an intercepting layout manager, which
        // suggests the list sits inside a pager and has to claim its own scroll gestures.
        val rv = requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumProcessedList)
        rv.layoutManager =  RecyclerViewInterceptLinearLayoutManager(requireContext())
        // Adapter + Callbacks
        adapter = ForumArticleAdapter(callBack = object : ForumArticleActions {
            override fun onLikeClick(article: ForumArticleModel, position: Int) {
                likeArticle(article, position)
            }

            override fun onCollectClick(article: ForumArticleModel, position: Int) {
                collectArticle(article, position)
            }

            override fun onReplyClick(article: ForumArticleModel, position: Int) {
                openReply(article, position)
            }

            override fun onMoreClick(article: ForumArticleModel, position: Int) { showMoreMenu(article, position) }
        })

        rv.adapter = adapter
        rv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Refresh is mode 2, page 1. loadPage clears nextOffsetId, and handleListResponse
                // later replaces the whole list.
                loadPage(2, 1)
            }

            override fun onLoadMore() {
                // The counter is bumped before the call. For example, after page 1 it becomes 2,
                // so handleListResponse appends instead of replacing, using the cursor from the
                // last loaded article.
                pageNumber++
                loadPage(1, pageNumber)
            }
        })
    }

    // === Actions === //
    // - Like
    private fun likeArticle(article: ForumArticleModel, pos: Int) {
        // A logged-out user is sent to Login instead of liking. Collect below follows the same
        // gate.
        if (!getParentActivity().isLoggedIn()) {
            navigateToLogin(); return
        }
        val id = article.id
        // A blank id sends no request, and the tap does nothing.
        if (!id.isBlank()) forumViewModel.patchArticleLike(id, pos)
    }

    // - Collect
    private fun collectArticle(article: ForumArticleModel, pos: Int) {
        if (!getParentActivity().isLoggedIn()) {
            navigateToLogin(); return
        }
        val id = article.id
        if (!id.isBlank()) forumViewModel.patchCollectArticle(id, pos)
    }

    // - Reply to messages
    private fun openReply(article: ForumArticleModel, pos: Int) {
        val intent = Intent()
        intent.setClass(requireContext(), ForumReplyMessageActivity::class.java)
        // Only the article id and position are sent. onReplyResult relies on the same
        // forumPosition coming back to find the row.
        intent.putExtra("forumData", article.id)
        intent.putExtra("forumPosition", pos)
        replyLauncher.launch(intent)
        getParentActivity().applyTransition(2)
    }

    /**
     * The menu callback names do not match their actions. onEdit opens the hide-or-delete
     * confirmation for owners and the survey sheet for others, onReport shares, onRemove opens the
     * editor for owners, and onPin offers the delete confirmation to non-owners.
     */
    private fun showMoreMenu(article: ForumArticleModel, pos: Int) {
        DialogUtils.showArticleChangeDialog(parentFragmentManager, false, article, pos, object : DialogUtils.ArticleChangeListener {
            override fun onEdit(article: ForumArticleModel, pos: Int, isReply: Boolean) {
                // For a reply the offsetId is used, and a null offsetId becomes "". Either way, an
                // empty id skips any dialog.
                val commentId = if (isReply) article.offsetId ?: "" else article.id
                if (article.isOwner == true) {
                    if (commentId.isNotEmpty()) showReportDialog(commentId, pos)
                } else {
                    if (getParentActivity().isLoggedIn()) {
                        if (commentId.isNotEmpty()) showBottomSheet(commentId)
                    } else navigateToLogin()
                }
            }
            // Shares the article, with no login or ownership check.
            override fun onReport(article: ForumArticleModel, pos: Int, isReply: Boolean) {
                share(article)
            }
            // Only the owner can open the editor. For anyone else, nothing happens.
            override fun onRemove(article: ForumArticleModel, pos: Int) {
                if (article.isOwner == true) {
                    openEdit(article, pos)
                }
            }
            // isOwner == false excludes a null owner flag, so articles with an unknown owner get
            // no action.
            override fun onPin(article: ForumArticleModel, pos: Int, isReply: Boolean) {
                val commentId = article.id
                if (article.isOwner == false) {
                    if (getParentActivity().isLoggedIn()) {
                        if (commentId.isNotEmpty()) showDeleteDialog(commentId, pos)
                    } else {
                        navigateToLogin()
                    }
                }
            }
        })
    }

    // - Open Edit
    private fun openEdit(article: ForumArticleModel, pos: Int) {
        // Launched through editLauncher, so onEditResult receives the saved article and may open
        // the reply page next.
        val intent = Intent()
        intent.setClass(requireContext(), ForumPostActivity::class.java)
        intent.putExtra("forumEditData", article.id)
        intent.putExtra("forumPosition", pos)
        editLauncher.launch(intent)
    }

    // ================= Confirmation dialogs ================= //
    private fun showReportDialog(articleId: String, pos: Int) {
        // Shows the hide texts, but confirming runs reportDialogCallback, which calls
        // deleteArticle. The position travels in rank.
        DialogUtils.showAskConfirmationDialog(getParentActivity(),
            ShowDialogModel(
                name = articleId,
                title = getString(R.string.forum_post_hide_title),
                leftButtonText = getString(R.string.forum_post_hide_cancel_step),
                rightButtonText = getString(R.string.forum_post_hide_confirm_button),
                rank = pos
            ), reportDialogCallback
        )
    }

    private fun showDeleteDialog(articleId: String, pos: Int) {
        DialogUtils.showAskConfirmationDialog(
            getParentActivity(),
            ShowDialogModel(
                name = articleId,
                title = getString(R.string.forum_post_delete_title),
                leftButtonText = getString(R.string.forum_post_delete_cancel_step),
                rightButtonText = getString(R.string.forum_post_delete_confirm_button),
                rank = pos
            ), deleteDialogCallback
        )
    }

    // === Bottom Sheet === //
    private fun showBottomSheet(textId: String) {
        // Passes this fragment as the listener. The id is passed as JSON in the arguments, not
        // through a constructor parameter.
        val modalBottomSheet = SurveyBottomSheetDialog(this)
        val model = RequestModel(offset_id = textId)
        val bundle = Bundle()
        // Serializes a RequestModel holding only offset_id into the "bottomDialogId" argument for
        // the sheet to read.
        bundle.putString("bottomDialogId", Gson().toJson(model))
        modalBottomSheet.setArguments(bundle)
        // If the fragment has no activity, the method returns without showing the sheet.
        modalBottomSheet.show(activity?.supportFragmentManager ?: return, "MyBottomSheetDialogFragment")
    }

    // === tool === //
    private fun showListOrEmpty(articles: List<ForumArticleModel>) {
        // An empty page shows the empty view chosen by listType and hides the list. A non-empty
        // page does the reverse and replaces the adapter data with a mutable copy.
        if (articles.isEmpty()) {
            requireView().findViewById<AppCompatImageView>(R.id.ivForumProcessedEmpty).setImageResource(if (listType == 1) R.drawable.empty_tabs_3 else R.drawable.empty_tabs_2)
            requireView().findViewById<AppCompatTextView>(R.id.tvForumProcessedEmptyText).text = if (listType == 1) getString(R.string.forum_empty_state_processed) else getString(R.string.forum_empty_state_collected)
            requireView().findViewById<ConstraintLayout>(R.id.clForumProcessedEmptyView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumProcessedList).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clForumProcessedEmptyView).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clForumProcessedEmptyView).visibility = View.GONE
            requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumProcessedList).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clForumProcessedEmptyView).visibility = View.GONE
            // The copy is mutable so that later load-more pages can be appended to it with addAll
            // in handleListResponse.
            adapter?.data = articles.toMutableList()
        }
    }

    // ================== API loading ====================
    private fun handleListResponse(response: SuccessResponseModel<List<ForumArticleModel>>) {
        // Ends the indicator that matches the request that was sent. This runs before the status
        // check, so a failed request also stops the spinner.
        if (loadMode == 1) requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumProcessedList).loadMoreComplete()
        else if (loadMode == 2) requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumProcessedList).refreshComplete()
        if (response.status_code == HttpURLConnection.HTTP_OK) {
            // The cursor advances only when the page has articles. An empty page keeps the
            // previous nextOffsetId.
            if (response.data.isNullOrEmpty() == false) {
                val lastArticle = response.data?.lastOrNull()
                nextOffsetId = lastArticle?.offsetId
            }
            // Mode 0 loads also clear any load-more state, then replace the list or show the empty
            // view.
            if (loadMode == 0) {
                requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rvForumProcessedList).loadMoreComplete()
                showListOrEmpty(response.data ?: arrayListOf())
            }
            else {
                // For refresh and load more, page 1 replaces the list and later pages are appended
                // to the existing data. A null data list appends nothing.
                if (pageNumber == 1) showListOrEmpty(response.data ?: arrayListOf())
                else adapter?.data?.let { arr -> response.data?.let { arr.addAll(it) } }
            }
        }
        // The loading shimmer is hidden after every response, whatever its status.
        requireView().findViewById<ShimmerFrameLayout>(R.id.sflForumProcessedLoading).visibility = View.GONE
    }

    // ================== Paging ================
    // A first page resets the offset
    private fun loadPage(mode: Int, page: Int) {
        // Page 1 sends a null cursor so the server starts from the beginning. Later pages reuse
        // the cursor saved from the previous response.
        if (page == 1) nextOffsetId = null
        loadMode = mode
        pageNumber = page
        // Any listType other than 1 loads the collected list.
        if (listType == 1)
            forumViewModel.fetchSelfWrittenArticles(nextOffsetId)
        else
            forumViewModel.fetchCollectArticles(nextOffsetId)
    }

    // ================== Navigation / Returns ==================
    private fun navigateToLogin() {
        // The extras "from" and "fromTitle" are passed to Login in a bundle. "from" is the
        // context's toString.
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
     * Both account values come from AppPreferences. They are used only as a pair for change
     * detection in onResume.
     */
    private fun getAccountToken(): String {
        return AppPreferences.lazyInstance.forumName
    }

    private fun getAccountId(): String {
        return AppPreferences.lazyInstance.forumHeadPhoto
    }

    /**
     * Lazily casts the host activity. This throws if the fragment is detached or the host is not a
     * BaseActivity.
     */
    private fun getParentActivity(): BaseActivity<*> {
        if (parentActivity == null) {
            parentActivity =  activity as BaseActivity<*>
        }
        return parentActivity!!
    }

    // ================== Error view ==================
    private fun showErrorView() {
        val ivForumProcessedError = requireView().findViewById<View>(R.id.llForumProcessedError)
        ViewAnimator().animateSlideLeft(true, ivForumProcessedError, requireContext())
        requireView().findViewById<LinearLayout>(R.id.llForumProcessedError).visibility = View.VISIBLE

    }

    /**
     * The slide-out animation plays only when the error view is currently showing. The view is
     * then set to GONE in every case.
     */
    private fun hideErrorView() {
        requireView().findViewById<LinearLayout>(R.id.llForumProcessedError)
            .takeIf {
                it.visibility != View.GONE
            }?.let {
                val ivForumProcessedError = requireView().findViewById<View>(R.id.llForumProcessedError)
                ViewAnimator().animateSlideLeft(false, ivForumProcessedError, requireContext())
            }
        requireView().findViewById<LinearLayout>(R.id.llForumProcessedError).visibility = View.GONE
    }


    // Shows the error view and hides it again after three seconds
    override fun onSurveySubmitted() {
        showErrorView()
        // The view null check skips hiding if the fragment's view was destroyed during the
        // three-second delay.
        Handler(Looper.getMainLooper()).postDelayed({ if (view != null) hideErrorAfterDelay() }, 3000)

    }

    /**
     * Called only from the delayed block in onSurveySubmitted, after that block has confirmed the
     * view still exists.
     */
    private fun hideErrorAfterDelay() {
        hideErrorView()
    }

}

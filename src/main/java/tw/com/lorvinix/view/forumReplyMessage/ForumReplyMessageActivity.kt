/*
 * Shows one forum article with its paged replies, and lets the user reply, like, collect, share,
 * hide, delete or edit. Intent extras supply the article id and, optionally, a reply id and a
 * sub-reply id to scroll to. loadArticle asks articleViewModel for the data, and its LiveData
 * feeds onArticleLoaded and onPageDataLoaded, which fill the header and the adapter. User actions
 * go to replyViewModel, whose result LiveData reaches the on…Result handlers; these patch
 * currentArticle and push the change back into articleViewModel. Confirmation dialogs carry ids in
 * ShowDialogModel's name, secondName and rank, and on leaving currentArticle goes back to the
 * caller as JSON.
 */
package tw.com.lorvinix.view.forumReplyMessage

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel
import tw.com.lorvinix.view.forumPostArticle.ForumPostActivity
import tw.com.lorvinix.view.forumSetting.ForumSettingActivity
import tw.com.lorvinix.view.forumTagArticle.ForumTagArticleActivity
import tw.com.lorvinix.view.login.Login
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.DialogUtils
import unnamed.ErrorModel
import unnamed.EventLogViewModel
import unnamed.ForumActionListener
import unnamed.ForumArticleAdapter2
import unnamed.ForumReplyAdapter
import unnamed.ForumReplyMessageBinding
import unnamed.ForumReplyBoundaryCallback
import unnamed.ForumReplyViewModel2
import unnamed.ForumViewModel
import unnamed.ImageLoader
import unnamed.PointPopup
import unnamed.SharedPrefs
import unnamed.ShowDialogModel
import unnamed.SurveyBottomSheetDialog
import unnamed.ViewAnimator
import unnamed.addAfterTextChanged
import unnamed.dpToPx
import unnamed.setThrottledClickListener
import unnamed.showToast

// 論壇回覆訊息
class ForumReplyMessageActivity :
    BaseActivity<ForumReplyMessageBinding>(),
    ForumActionListener,
    SurveyBottomSheetDialog.SurveyListener {
    /**
     * Holds the article and its paged reply list; its fetch and update calls change what the
     * observers registered in observeViewModels receive.
     */
    private val articleViewModel: ForumReplyViewModel2 by viewModel()
    /**
     * Runs the user actions: reply, like, collect, hide, delete and sub-reply fetches. Their
     * results come back through its LiveData.
     */
    private val replyViewModel: ForumViewModel by viewModel()
    /**
     * Used only by shareArticle, to record a share before the link is handed to AppUtils.
     */
    private val shareHelper: EventLogViewModel by viewModel()
    /**
     * Built on first access, which is setupRecyclerView during initViews. It is given this
     * activity, which implements ForumActionListener, together with the list view.
     */
    private val replyAdapter: ForumArticleAdapter2 by lazy {
        ForumArticleAdapter2(this, binding.rvForumReplyMessageList)
    }

    /**
     * Null means a send posts a top-level reply; otherwise its id is passed to replyToArticle as
     * the reply being answered. onReplyClick sets it and the reply-target label's click listener
     * clears it.
     */
    private var selectedArticle: ForumArticleModel? = null // 當前選中的文章（回覆對象）
    private var forumPosition: Int? = null // 論壇列表中的位置索引
    private var keyboardShown = false // 鍵盤顯示狀態
    /**
     * Together with savedUserToken, a snapshot that onResume compares with the stored preferences
     * to notice a login or account change made on another screen.
     */
    private var savedAccountId: String? = null // 記錄的論壇使用者 ID
    private var savedUserToken: String? = null // 記錄的使用者 Token
    private var intentId = "" // 從 Intent 帶入的文章 ID
    /**
     * Used once: onPageDataLoaded sets it to null after the first page it acts on, so later list
     * updates do not scroll again.
     */
    private var forumReplyId: String? = null // 主要回覆 ID（用於定位）
    private var forumReplySubId: String? = null // 次要回覆 ID（用於子回覆定位）
    /**
     * Index, in the latest PagedList, of the reply named by forumReplyId; -1 means not found. It
     * stays set across calls, so the sub-reply scroll can use it on a later page emission.
     */
    private var scrollTargetIndex: Int = -1 // 滾動目標索引
    /**
     * Starts as a default model until onArticleLoaded replaces it. Send checks that its id is not
     * empty, and like and collect check that it is not blank, before calling the ViewModel.
     */
    private var currentArticle: ForumArticleModel = ForumArticleModel() // 當前文章資料

    // 封鎖文章
    private val articleDeleteAction: (ShowDialogModel) -> Unit = { model ->
        val articleId = model.name
        if (!articleId.isNullOrEmpty()) {
            // name holds the article id and rank its position, as filled in by
            // showDeleteReplyDialog; the result arrives in onDeleteSuccess.
            replyViewModel.hideArticle(articleId, model.rank)
        }
    }

    // 刪除回覆
    private val replyActionCallback: (ShowDialogModel) -> Unit = { model ->
        val replyId = model.secondName
        if (!replyId.isNullOrEmpty()) {
            // name is whatever showReplyActionDialog received as articleId, which may be null;
            // only the reply id in secondName is checked. The result arrives in
            // onReplyCountResult.
            replyViewModel.deleteReply(model.name, replyId)
        }
    }

    // 刪除文章
    private val replyDeleteAction: (ShowDialogModel) -> Unit = { model ->
        val articleId = model.name
        if (!articleId.isNullOrEmpty()) {
            // Confirmation from showDeleteArticleDialog; the result arrives in onDeleteResult.
            replyViewModel.deleteArticle(articleId, model.rank)
        }
    }

    // 前往論壇設定頁面設定暱稱
    private val loginPromptAction: (ShowDialogModel) -> Unit = {
        openSettings()
    }


    // 從其他 Activity 接收結果
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The returned value matters twice: it must be non-empty for any refresh, and it is
            // the id used only when this page has no intentId.
            val forumJson = result.data?.getStringExtra("forumData") ?: "" // 文章 ID
            val metaData = result.data?.getStringExtra("metaData") // 點數資訊

            // Runs for every OK result, whether or not forumData was returned.
            setHeadPhoto()
            if (forumJson.isNotEmpty()) {
                // Reloads through fetchLatestReplyData, so the reply and sub-reply positioning ids
                // are not passed again.
                refreshForumReplyMessage(
                    if (intentId.isEmpty()) {
                        forumJson
                    } else {
                        intentId
                    }
                )

                // 顯示點數彈窗
                if (!metaData.isNullOrEmpty()) {
                    // Sits inside the forumData check, so the point popup appears only when
                    // article data also came back.
                    showPointPopupView(Gson().fromJson<Meta>(metaData, object : TypeToken<Meta>() {}.type))
                }
            }
        }
    }

    /**
     * 返回主畫面，並回傳當前文章資料供列表更新。
     * @param type 更新類型（例如 "update", "delete"）。
     */
    //[處理返回鍵和關閉按鈕的事件，將當前文章資料回傳給列表頁面，以便更新狀態。]
    private fun finishWithFunction(type: String = "update") {
        // 回傳更新後的文章資料
        val intent = Intent().apply {
            // The whole current article goes back so the caller can update its row; forumPosition
            // is -1 when the opener gave no position.
            putExtra("forumData", Gson().toJson(currentArticle))
            putExtra("forumPosition", forumPosition)
            putExtra("forumFunctionType", type)
        }
        // The result has to be set before finish() for the caller to receive it.
        setResult(RESULT_OK, intent)

        finish()
        // Runs after finish(); openLogin and onTagClick pass 2 when opening other screens.
        applyTransition(1)
    }

    // 顯示封鎖文章的確認對話框。
    private fun showDeleteReplyDialog(articleId: String, articlePosition: Int) {
        // Confirming runs articleDeleteAction, which calls replyViewModel.hideArticle. This dialog
        // is reached from the header menu's onPin for articles the user does not own.
        DialogUtils.showAskConfirmationDialog(
            this,
            ShowDialogModel(
                content = getString(2131820879),
                rightButtonText = getString(2131820877),
                leftButtonText = getString(2131820878),
                name = articleId,
                rank = articlePosition
            ),
            articleDeleteAction
        )
    }

    // 隱藏錯誤提示視圖。
    private fun hideErrorView() {
        // Animates out only when the view is not already GONE, then forces GONE either way, so
        // repeated calls do no extra animation.
        if (binding.llForumReplyMessageError.visibility != View.GONE) {
            ViewAnimator().animateSlideLeft(false, binding.llForumReplyMessageError, this)
        }
        binding.llForumReplyMessageError.visibility = View.GONE
    }

    // 顯示錯誤提示視圖。
    private fun showErrorView() {
        // Paired with the delayed hideErrorView in onSurveySubmitted.
        ViewAnimator().animateSlideLeft(true, binding.llForumReplyMessageError, this)
        binding.llForumReplyMessageError.visibility = View.VISIBLE
    }


    // 初始化回覆列表的 RecyclerView。
    private fun setupRecyclerView() {
        val myLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // computeScrollOffset and scrollToReply cast the layout manager to LinearLayoutManager, so
        // it must be this type.
        binding.rvForumReplyMessageList.layoutManager = myLayoutManager
        binding.rvForumReplyMessageList.adapter = replyAdapter
    }

    // 打開論壇設定頁面。
    private fun openSettings() {
        Intent().apply {
            setClass(this@ForumReplyMessageActivity, ForumSettingActivity::class.java)
            putExtra("showKeyBoard", true) // 顯示鍵盤
            startActivity(this)
        }
    }

    // 打開登入頁面。
    private fun openLogin() {
        Intent().apply {
            val bundle = Bundle()
            setClass(this@ForumReplyMessageActivity, Login::class.java)
            // The login screen receives this activity's toString() text as "from", plus a fixed
            // title string.
            bundle.putString("from", this@ForumReplyMessageActivity.toString())
            bundle.putString("fromTitle", "雞地台留言")
            putExtras(bundle)
            startActivity(this)
        }
        applyTransition(2)
    }

    // 打開編輯文章頁面。
    private fun openEditArticle(article: ForumArticleModel, articlePosition: Int) {
        // Launched through intentLauncher, so an OK result from the editor reloads this article
        // when the user returns.
        Intent().apply {
            setClass(this@ForumReplyMessageActivity, ForumPostActivity::class.java)
            putExtra("forumEditData", article.id)
            putExtra("forumPosition", articlePosition)
            intentLauncher.launch(this)
        }
    }

    // 記錄登入狀態、初始化輸入框與列表、註冊觀察者
    override fun initViews() {
        // The snapshot is taken first so onResume compares against the login state at creation.
        refreshSavedTokens()// 記錄登入狀態
        setupInputAndKeyboard()
        setupRecyclerView()// 初始化回覆列表
        // Observers are registered after the adapter is attached, because onPageDataLoaded submits
        // lists to it.
        observeViewModels()
    }

    // 刷新保存的登入狀態。
    private fun refreshSavedTokens() {
        savedUserToken = getSavedUserToken()
        savedAccountId = getSavedAccountId()
    }

    // 載入文章資料。
    private fun loadArticle(articleId: String) {
        // Only this initial load passes forumReplyId and forumReplySubId; refreshForumReplyMessage
        // passes the article id alone.
        articleViewModel.fetchForumReplyMessage(articleId, forumReplyId, forumReplySubId)
    }

    // 重新載入文章資料。
    private fun refreshForumReplyMessage(articleId: String) {
        // Called after a token change in onResume and after an OK result from a launched screen.
        articleViewModel.fetchLatestReplyData(articleId)
    }

    override fun initExtras(savedInstanceState: Bundle?) {
        // 無需額外設置
    }

    override fun initIntentData() {
        // 從 Intent 獲取回覆 ID 和文章資料
        forumReplyId = intent.getStringExtra("forumReplyId")
        forumReplySubId = intent.getStringExtra("forumReplySubId")
        val fullJson = intent.getStringExtra("forumData") // 文章 ID
        if (fullJson == null) {
            // finish() does not leave this method, so the metaData and forumPosition lines below
            // still run.
            finish() // 無資料則關閉
        } else {
            intentId = fullJson
            loadArticle(fullJson)
        }

        // 顯示點數彈窗
        val metaData = intent.getStringExtra("metaData")
        // The JSON is parsed into Meta with Gson, and the popup shows at once, before any article
        // data arrives.
        if (metaData != null) showPointPopupView(Gson().fromJson<Meta>(metaData, object : TypeToken<Meta>() {}.type))

        forumPosition = intent.getIntExtra("forumPosition", -1) // 獲取文章在列表中的位置
    }


    override fun initState() {
        clearPermissions() // 初始化狀態
    }

    override fun onReplyClick(article: ForumArticleModel, articlePosition: Int) {
        // 使用者點選回覆按鈕，設置回覆對象並聚焦輸入框
        focusReplyInput()
        // The label text comes from a format string holding the replied-to author's name and is
        // rendered as HTML in legacy mode.
        binding.tvForumReplyMessageReplyTarget.text = HtmlCompat.fromHtml(
            getString(2131820972, article.name),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvForumReplyMessageReplyTarget.visibility = View.VISIBLE
        selectedArticle = article
    }

    override fun onMessageClick() {
        // 已登入時取消回覆對象並聚焦輸入框
        if (isLoggedIn()) {
            // Clicking the label runs its listener, which clears selectedArticle and hides the
            // label, so the next send is a top-level reply.
            binding.tvForumReplyMessageReplyTarget.performClick() // 清除回覆對象
            focusReplyInput()
        } else {
            openLogin()
        }
    }

    override fun onLoadSubReply(
        article: ForumArticleModel,
        replyId: String,
        type: String?,
        subPosition: Int,
        adapter: ForumReplyAdapter
    ) {
        // 載入更多子回覆資料
        val dataList = adapter.data
        // The id of the first item already in that sub-reply adapter is the paging anchor; it is
        // null when the adapter is empty.
        val lastReplyId = dataList.firstOrNull()?.id
        replyViewModel.fetchReplyResponses(replyId, type, previousReplyId = lastReplyId)
    }

    override fun onReplyMore(article: ForumArticleModel, articlePosition: Int, type: String?) {
        //使用者點選回覆的更多按鈕，顯示回覆操作選單。
        DialogUtils.showArticleChangeDialog(
            supportFragmentManager,
            true,
            article,
            articlePosition,
            object : DialogUtils.ArticleChangeListener {
                // The reply's owner gets the delete confirmation. Other logged-in users get the
                // survey bottom sheet with the reply id, and logged-out users are sent to login.
                override fun onEdit(model: ForumArticleModel, position: Int, isArticle: Boolean) {
                    val replyId = model.id
                    if (model.isOwner == true) {
                        if (replyId.isNotEmpty()) {
                            // type is passed as the articleId argument, so it becomes name for
                            // deleteReply. The reply id travels as secondName.
                            showReplyActionDialog(replyId, type, position)
                        }
                    } else {
                        if (isLoggedIn()) {
                            if (replyId.isNotEmpty()) {
                                showBottomSheet(null, replyId)
                            }
                        } else {
                            openLogin()
                        }
                    }
                }

                // In the reply menu, pin, report and remove do nothing.
                override fun onPin(
                    dataModel: ForumArticleModel,
                    articlePosition: Int,
                    isArticle: Boolean
                ) {
                }

                override fun onReport(model: ForumArticleModel, position: Int, isArticle: Boolean) {
                }

                override fun onRemove(model: ForumArticleModel, position: Int) {
                }
            }
        )
    }

    override fun onPreviewSubReply(
        article: ForumArticleModel,
        articlePosition: Int,
        title: String?,
        replyId: String?,
        replyContent: String?
    ) {
        // 載入子回覆預覽
        if (title != null && replyId != null && replyContent != null) {
            // Arguments are positional: title as the reply id, replyContent as type, PREVIEW mode,
            // no previous id, then replyId. onReplyListResult sends results whose sortType equals
            // PREVIEW to updatePreviewReplyResponseData. Nothing is fetched unless all three
            // values are non-null.
            replyViewModel.fetchReplyResponses(
                title,
                replyContent,
                ForumReplyBoundaryCallback.LoadMode.PREVIEW.value,
                null,
                replyId
            )
        }
    }


    /**
     * Also reached from the collect button with position 0; the result is handled in
     * onCollectResult.
     */
    override fun onCollectClick(dataModel: ForumArticleModel, articlePosition: Int) {
        // 文章收藏
        if (isLoggedIn()) {
            val articleId = dataModel.id
            if (!articleId.isBlank()) {
                replyViewModel.patchCollectArticle(articleId, articlePosition)
            }
        } else {
            openLogin()
        }
    }

    override fun onReplyLikeClick(
        article: ForumArticleModel,
        articlePosition: Int,
        title: String?
    ) {
        // 回覆點讚
        if (isLoggedIn()) {
            val articleId = article.id
            if (!articleId.isBlank()) {
                // The result is handled in onReplyLikeResult, which uses parentId to tell a
                // top-level reply from a sub-reply.
                replyViewModel.patchReplyLike(articleId, articlePosition, title)
            }
        } else {
            openLogin()
        }
    }

    override fun onLoadMoreReply(mData: ForumArticleModel) {
        // 載入更多回覆
        articleViewModel.fetchPreviewReplyData(
            mData.id,
            mData.offsetId ?: ""
        )
    }

    override fun onLikeClick(dataModel: ForumArticleModel, articlePosition: Int) {
        // 文章點讚
        if (isLoggedIn()) {
            val articleId = dataModel.id
            if (!articleId.isBlank()) {
                // Also reached from the header like button with position 0; the result arrives in
                // onLikeResult.
                replyViewModel.patchArticleLike(articleId, articlePosition)
            }
        } else {
            openLogin()
        }
    }


    override fun onTagClick(forumTagModel: ForumTagModel) {
        // 瀏覽標籤文章
        Intent().apply {
            setClass(this@ForumReplyMessageActivity, ForumTagArticleActivity::class.java)
            putExtra("forumTag", Gson().toJson(forumTagModel)) // 當前標籤資料
            startActivity(this)
        }
        applyTransition(2)
    }


    override fun onSurveySubmitted() {
        // 顯示錯誤並在 3 秒後隱藏
        showErrorView()
        // Posted on the main looper, so hideErrorView runs on the UI thread 3000 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            hideErrorView()
        }, 3000L)
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so returning from Login updates the button.
        binding.flForumReplyMessageLogin.visibility = if (isLoggedIn()) View.GONE else View.VISIBLE // 根據登入狀態顯示登入按鈕
        // A difference in either the token or the account id counts as a change. For example,
        // logging in on the Login screen changes the token, so on return the snapshot is updated
        // and the article reloads.
        val tokenChanged = savedUserToken != getSavedUserToken() || savedAccountId != getSavedAccountId()
        if (tokenChanged) {
            refreshSavedTokens() // 更新登入狀態
            // intentId is set whenever the page started with article data; currentArticle.id is
            // the fallback.
            refreshForumReplyMessage(intentId.ifEmpty { currentArticle.id }) // 重新載入文章
        }
    }

    // 設定點選事件。
    override fun initListeners() {
        // The back button returns the default "update" result.
        binding.ivForumReplyMessageBack.setOnClickListener { finishWithFunction() } // 返回按鈕
        binding.tvForumReplyMessageReplyTarget.setOnClickListener {
            selectedArticle = null
            binding.tvForumReplyMessageReplyTarget.visibility = View.GONE
        } // 取消回覆
        binding.ivForumReplyMessageMore.setOnClickListener {
            // Menu for the main article, always at position 0. In these callbacks onEdit leads to
            // delete or survey, onReport shares, onRemove opens the editor and onPin hides.
            DialogUtils.showArticleChangeDialog(
                supportFragmentManager,
                false,
                currentArticle,
                0,// 主文章位置
                object : DialogUtils.ArticleChangeListener {

                    override fun onEdit(model: ForumArticleModel, position: Int, isArticle: Boolean) {
                        // When isArticle is true the id comes from offsetId, with a missing value
                        // treated as empty; otherwise it is the model id.
                        val articleId = if (isArticle) {
                            model.offsetId ?: ""
                        } else {
                            model.id
                        }
                        if (model.isOwner == true) {
                            if (articleId.isNotEmpty()) {
                                // Owners get the delete confirmation. Other logged-in users get
                                // the survey sheet with this id sent as offset_id.
                                showDeleteArticleDialog(articleId, position)
                            }
                        } else {
                            if (isLoggedIn()) {
                                if (articleId.isNotEmpty()) {
                                    showBottomSheet(articleId, null)
                                }
                            } else {
                                openLogin()
                            }
                        }
                    }

                    override fun onReport(model: ForumArticleModel, position: Int, isArticle: Boolean) {
                        shareArticle(model)
                    }

                    override fun onRemove(model: ForumArticleModel, position: Int) {
                        if (model.isOwner == true) {
                            // Only owners open the editor; for others this does nothing.
                            openEditArticle(model, position)
                        }
                    }

                    override fun onPin(dataModel: ForumArticleModel, articlePosition: Int, isArticle: Boolean) {
                        val articleId = dataModel.id
                        // isOwner must be exactly false, so a null owner flag does nothing.
                        if (dataModel.isOwner == false) {
                            if (isLoggedIn()) {
                                if (articleId.isNotEmpty()) {
                                    showDeleteReplyDialog(articleId, articlePosition)
                                }
                            } else {
                                openLogin()
                            }
                        }
                    }
                }
            )
        }
        binding.tvForumReplyMessageSend.setThrottledClickListener {
            // A spinner replaces the send button until onSendReplyResult or onErrorToast restores
            // it. An empty article id or empty text restores it at once.
            setSendLoading(true)
            val articleId = currentArticle.id
            val replyContent = binding.etForumReplyMessage.text.toString()
            // Null sends a top-level reply.
            val replyId = selectedArticle?.id
            if (articleId.isNotEmpty() && replyContent.isNotEmpty()) {
                replyViewModel.replyToArticle(articleId, replyContent, replyId)
            } else {
                setSendLoading(false)
            }
        }
        binding.llForumReplyMessageLike.setThrottledClickListener {
            // The spinner is cleared by onLikeResult or onErrorToast.
            setLikeLoading(true)
            onLikeClick(currentArticle, 0)
        }
        binding.llForumReplyMessageCollect.setThrottledClickListener {
            setCollectLoading(true)
            onCollectClick(currentArticle, 0)
        }

        binding.flForumReplyMessageLogin.setOnClickListener { openLogin() } // 登入按鈕

    }

    // 顯示刪除回覆對話框。
    private fun showReplyActionDialog(replyId: String, articleId: String?, articlePosition: Int) {
        // Confirming runs replyActionCallback; the result arrives in onReplyCountResult.
        DialogUtils.showAskConfirmationDialog(
            this,
            ShowDialogModel(
                content = getString(2131820875),
                rightButtonText = getString(2131820873),
                leftButtonText = getString(2131820874),
                name = articleId,
                secondName = replyId,
                rank = articlePosition
            ),
            replyActionCallback
        )
    }


    // 更新點讚圖標。
    private fun setLikeIcon(liked: Boolean) {
        // Chooses one of two drawables from the like state; called when the article loads and
        // after a successful like result.
        binding.ivForumReplyMessageLike.setImageResource(if (liked) 2131231723 else 2131231722)
    }


    // 更新收藏圖標。
    private fun setCollectIcon(collected: Boolean) {
        binding.ivForumReplyMessageCollect.setImageResource(if (collected) 2131231038 else 2131231037)
    }


    /**
     * 整個論壇回覆訊息的觀察者註冊
     */
    private fun observeViewModels() {
        // Each LiveData maps to one handler. The two errorExceptionLiveData sources differ:
        // article errors close the page, while action errors only show a toast.
        articleViewModel.replyEvent.observe(this, ::onArticleLoaded)
        replyViewModel.meta.observe(this, ::onMetaReceived)
        // articleLiveData is nullable; when it is null no page data is observed and the list is
        // never filled.
        articleViewModel.articleLiveData.run { this?.observe(this@ForumReplyMessageActivity, ::onPageDataLoaded) }

// 錯誤與通用操作
        articleViewModel.errorExceptionLiveData.observe(this, ::onErrorToastThenDelete)
        replyViewModel.postReply.observe(this, ::onSendReplyResult)
        replyViewModel.patchArticleLike.observe(this, ::onLikeResult)
        replyViewModel.patchArticleCollect.observe(this, ::onCollectResult)

// 列表與清單
        replyViewModel.patchReplyLike.observe(this, ::onReplyLikeResult)
        replyViewModel.replyResponses.observe(this, ::onReplyListResult)

// 刪除操作
        replyViewModel.hideArticle.observe(this, ::onDeleteSuccess)
        replyViewModel.deleteArticle.observe(this, ::onDeleteResult)

// 刪除回覆
        replyViewModel.deleteReply.observe(this, ::onReplyCountResult)
        replyViewModel.errorExceptionLiveData.observe(this, ::onErrorToast)
    }

    /** 顯示錯誤 Toast 並結束各種載入狀態 */
    private fun onErrorToast(error: ErrorModel) {
        // All three spinners are cleared because the error does not say which action failed.
        showToast(error.message)
        setLikeLoading(false)
        setCollectLoading(false)
        setSendLoading(false)
    }

    /** 文章載入錯誤時顯示 Toast，0.5 秒後以 "delete" 結束頁面 */
    private fun onErrorToastThenDelete(error: ErrorModel) {
        showToast(error.message)
        // The 500 ms delay lets the toast appear before the page closes with "delete".
        Handler(Looper.getMainLooper()).postDelayed({
            finishWithFunction("delete")
        }, 500L)
    }

    /** 文章載入成功，顯示當前文章內容 */
    private fun onArticleLoaded(model: ForumArticleModel) {
        // Replaces the header model outright; later like, collect and reply results patch this
        // same object.
        currentArticle = model
        // Must follow the assignment above, because the photo choice reads the new article's
        // isOwner.
        setHeadPhoto()
        binding.tvForumReplyMessageTitle.text = model.title
        setLikeIcon(currentArticle.isLike ?: false)
        setCollectIcon(currentArticle.isCollect ?: false)
    }

    /** 顯示 Meta 點數資訊彈窗 */
    private fun onMetaReceived(meta: Meta?) {
        showPointPopupView(meta)
    }

    /** 分頁資料準備完成，提交給 Adapter 顯示並定位到指定回覆 */
    private fun onPageDataLoaded(pageData: PagedList<ForumArticleModel>) {
        // The empty placeholder shows when the page list has no items.
        binding.flForumReplyMessageEmpty.visibility = if (pageData.size > 0) View.GONE else View.VISIBLE
        replyAdapter.submitList(pageData)
        // Positioning runs only while forumReplyId is still set. Items can be null placeholders,
        // so a missing item counts as an empty id. Example: with reply "A" at index 3 and no sub
        // id, the list smooth-scrolls to 3 after 500 ms and forumReplyId is cleared.
        if (!forumReplyId.isNullOrEmpty() && pageData.size > 0) {
            // 找出要定位的主回覆在列表中的位置
            scrollTargetIndex = pageData.withIndex()
                .filter { (it.value?.id ?: "") == forumReplyId }
                .map { it.index }
                .firstOrNull() ?: -1
            // When a sub id is given, the parent's sub-replies are fetched first and scrolling
            // waits for a later call. forumReplyId is cleared here even if the parent was not
            // found.
            if (!forumReplySubId.isNullOrEmpty()) {
                // 需定位子回覆時，先載入該回覆的子回覆
                val replyId = forumReplyId
                val subId = forumReplySubId
                if (replyId != null && subId != null) {
                    replyViewModel.fetchReplyResponses(replyId, null, subReplyId = subId)
                }
                forumReplyId = null
            } else if (scrollTargetIndex >= 0 && scrollTargetIndex < pageData.size) {
                // The delay gives the submitted list time to lay out before scrolling.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.rvForumReplyMessageList.smoothScrollToPosition(scrollTargetIndex)
                }, 500L)
                forumReplyId = null
            }
        }
        // Checked on every call while forumReplySubId is set, so it can succeed on an emission
        // that follows the sub-reply fetch. Example: a parent at index 3 whose replyResponse holds
        // the sub id at index 2 leads to scrollToReply(3, 2).
        if (!forumReplySubId.isNullOrEmpty() && pageData.size > 0 && scrollTargetIndex >= 0) {
            val replyList = pageData.getOrNull(scrollTargetIndex)?.replyResponse ?: arrayListOf()
            if (replyList.size > 0) {
                forumReplySubId?.let { subId ->
                    val subIndex = replyList.withIndex()
                        .filter { it.value.id == subId }
                        .map { it.index }
                        .firstOrNull() ?: -1
                    if (subIndex >= 0) {
                        scrollToReply(scrollTargetIndex, subIndex)
                    }
                }
            }
        }
    }

    /** 回覆送出結果，成功時清空輸入並更新回覆數與列表 */
    private fun onSendReplyResult(model: SuccessResponseModel<ForumArticleModel>) {
        // The spinner and keyboard are reset on both success and failure.
        setSendLoading(false)
        hideKeyboard()
        if (model.status_code != 200) {
            // A failure message containing the nickname text opens the dialog that leads to forum
            // settings instead of a toast.
            if ((model.message ?: "").contains("暱稱")) {
                showLoginDialog()
            } else {
                showToast(model.message)
            }
        } else {
            // Clears the reply target so the next reply is top-level.
            binding.tvForumReplyMessageReplyTarget.performClick()
            showPointPopupView(model.meta)
            showToast(getString(2131820969))
            binding.etForumReplyMessage.text?.clear() // 清空輸入框
            // With the text now cleared, the input collapses unless the keyboard is still open.
            setReplyInputState(keyboardShown)
            val articleId = currentArticle.id
            // The server's count replaces the local one; a missing count becomes "0".
            currentArticle.replyNum = model.reply_num ?: "0"
            articleViewModel.updateArticleData(currentArticle)
            val data = model.data
            // A reply with a parentId refreshes only that parent's sub-replies. When data is
            // absent, the whole reply list reloads. When data is present without a parentId,
            // the whole reply list reloads as well.
            if (data != null) {
                val parentId = data.parentId
                if (!parentId.isNullOrEmpty()) {
                    articleViewModel.getReplyResponseData(parentId, replyViewModel)
                } else if (articleId.isNotEmpty()) {
                    articleViewModel.refreshArticleMessage(articleId)
                }
            } else if (articleId.isNotEmpty()) {
                articleViewModel.refreshArticleMessage(articleId)
            }
        }
    }

    /** 文章點讚結果處理，更新點讚狀態與數量 */
    private fun onLikeResult(model: SuccessResponseModel<*>) {
        // The spinner clears whatever the status; the icon and counts change only on 200.
        setLikeLoading(false)
        if (model.status_code == 200) {
            setLikeIcon(model.isLike ?: false)
            // The same object is pushed to articleViewModel and later returned to the caller by
            // finishWithFunction.
            currentArticle.isLike = model.isLike
            currentArticle.likeNum = model.likeNum
            articleViewModel.updateArticleData(currentArticle)
        }
    }

    /** 收藏結果處理，更新收藏狀態與數量 */
    private fun onCollectResult(model: SuccessResponseModel<*>) {
        setCollectLoading(false)
        if (model.status_code == 200) {
            setCollectIcon(model.isCollect ?: false)
            currentArticle.isCollect = model.isCollect
            currentArticle.collectNum = model.collectNum
            articleViewModel.updateArticleData(currentArticle)
        }
    }

    /** 回覆點讚結果處理，更新回覆或子回覆的點讚狀態 */
    private fun onReplyLikeResult(model: SuccessResponseModel<*>) {
        if (model.status_code == 200) {
            val liked = model.isLike ?: false
            // An empty parentId means a top-level reply; otherwise the like belongs to a sub-reply
            // under that parent.
            if (model.parentId.isNullOrEmpty()) {
                val replyId = model.reply_id
                val likeNum = model.likeNum
                if (replyId != null && likeNum != null) {
                    articleViewModel.updateReplyData(replyId, liked, likeNum)
                }
                return
            }
            val parentId = model.parentId
            val replyId = model.reply_id
            val likeNum = model.likeNum
            // The sub-reply path updates only when the parent id, reply id and like count are all
            // present.
            if (parentId != null && replyId != null && likeNum != null) {
                articleViewModel.updateResponseLikeData(parentId, replyId, liked, likeNum)
            }
        }
    }

    /** 子回覆列表載入完成，依排序類型更新列表 */
    private fun onReplyListResult(model: SuccessResponseModel<List<ForumArticleModel>>) {
        // A reply id is required, since it names whose sub-reply list is replaced.
        if (model.status_code == 200 && !model.reply_id.isNullOrEmpty()) {
            val replyId = model.reply_id
            if (replyId != null) {
                if (model.sortType != ForumReplyBoundaryCallback.LoadMode.PREVIEW.value) {
                    articleViewModel.updateReplyResponseData(replyId, model.responseDescribe, model.data)
                } else {
                    articleViewModel.updatePreviewReplyResponseData(replyId, model.responseDescribe, model.data)
                }
            }
        }
    }

    /** 封鎖文章成功，顯示文字並回傳主頁 */
    private fun onDeleteSuccess(model: SuccessResponseModel<*>) {
        // On success the page closes with "delete"; other statuses are ignored here.
        if (model.status_code == 200) {
            showToast(getString(2131820921))
            finishWithFunction("delete")
        }
    }

    /** 刪除文章結果，成功時回傳主頁 */
    private fun onDeleteResult(model: SuccessResponseModel<*>) {
        if (model.status_code != 200) {
            showToast(model.message)
        } else {
            showToast(getString(2131820922))
            finishWithFunction(type = "delete")
        }
    }

    /** 刪除回覆成功，更新回覆數量並移除列表中的回覆 */
    private fun onReplyCountResult(model: SuccessResponseModel<*>) {
        if (model.status_code == 200) {
            showToast(getString(2131820967))
            // The count is updated only when the server sends one.
            if (!model.reply_num.isNullOrEmpty()) {
                currentArticle.replyNum = model.reply_num
                val replyNum = currentArticle.replyNum
                if (replyNum != null) {
                    articleViewModel.updateArticleReplyNum(currentArticle.id, replyNum)
                }
            }
            val replyId = model.reply_id ?: ""
            val parentId = model.parentId
            // With no parentId the reply is removed from the main list; with one, only from that
            // parent's sub-replies.
            if (parentId.isNullOrEmpty()) {
                if (replyId.isNotEmpty()) {
                    articleViewModel.deleteArticleReply(replyId)
                }
            } else if (parentId.isNotEmpty() && replyId.isNotEmpty()) {
                articleViewModel.deleteResponseData(parentId, replyId)
            }
        }
    }

    // 記錄分享並分享連結
    private fun shareArticle(article: ForumArticleModel) {
        // The share is recorded even when shareLink is null; in that case no share sheet opens.
        shareHelper.shareArticle(article.id)
        article.shareLink?.let {
            AppUtils.shareForumLink(this, it)
        }
    }

    // 顯示刪除文章確認對話框
    private fun showDeleteArticleDialog(articleId: String, position: Int) {
        currentArticle.id
        DialogUtils.showAskConfirmationDialog(
            this,
            ShowDialogModel(
                content = getString(2131820872),
                rightButtonText = getString(2131820870),
                leftButtonText = getString(2131820871),
                name = articleId, // 文章 ID
                rank = position // 文章位置
            ),
            replyDeleteAction
        )
    }

    // 顯示點數彈窗
    private fun showPointPopupView(metaData: Meta?) {
        // A null meta shows nothing.
        metaData?.let {
            PointPopup().showPointPopup(binding.clForumReplyMessage, this, it, 68)
        }
    }


    // 滾動到指定回覆目標
    fun scrollToReply(targetIndex: Int, replyOffset: Int) {
        // Posted so the scroll runs after pending layout. Example: replyOffset 2 gives 2 × 124 +
        // 38 = 286, which dpToPx converts and which is then negated, so the parent item sits that
        // far above the list's top edge.
        binding.rvForumReplyMessageList.post {
            val layoutManager = binding.rvForumReplyMessageList.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(targetIndex, -(replyOffset * 124 + 38).dpToPx(this))
        }
        // Cleared immediately, before the posted scroll runs, so onPageDataLoaded does not repeat
        // it.
        forumReplySubId = null
    }

    // 送出回覆載入狀態顯示
    private fun setSendLoading(isLoading: Boolean) {
        binding.pbForumReplyMessageSend.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.tvForumReplyMessageSend.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    // 點讚載入狀態顯示
    private fun setLikeLoading(isLoading: Boolean) {
        binding.pbForumReplyMessageLike.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.ivForumReplyMessageLike.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    // 收藏載入狀態顯示
    private fun setCollectLoading(isLoading: Boolean) {
        binding.pbForumReplyMessageCollect.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE keeps the icon's space while the spinner shows, unlike the like icon, which
        // uses GONE.
        binding.ivForumReplyMessageCollect.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 初始化鍵盤監聽、輸入框監聽與標題透明度隨滾動變化
     */
    private fun setupInputAndKeyboard() {
        // keyboardShown is read by focusReplyInput and onSendReplyResult.
        KeyboardVisibilityEvent.setEventListener(this, this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                keyboardShown = isOpen
                // Closing the keyboard also drops focus from the input.
                if (!isOpen) binding.etForumReplyMessage.clearFocus()
                setReplyInputState(isOpen)
            }
        })

        binding.etForumReplyMessage.addAfterTextChanged {
            val hasText = it.isNotEmpty()
            // The send button is coloured and enabled only while the text is non-empty.
            binding.tvForumReplyMessageSend.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (hasText) 2131099754 else 2131099896
                )
            )
            binding.tvForumReplyMessageSend.isEnabled = hasText
        }

        binding.rvForumReplyMessageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The title fades in with scrolling: its opacity is the scroll offset divided by
                // 100 dp in pixels.
                val alpha = computeScrollOffset(recyclerView) / 100.dpToPx(this@ForumReplyMessageActivity)
                binding.tvForumReplyMessageTitle.alpha = alpha.toFloat()
            }
        })
    }

    // 計算 RecyclerView 的滾動偏移量
    private fun computeScrollOffset(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Returns 0 when the list has no children yet.
        val itemView = binding.rvForumReplyMessageList.getChildAt(0) ?: return 0 // 第一個子項目
        // Assumes every item has the first visible child's height. Example: first visible position
        // 2, height 300 px, decorated bottom at 120 px gives 3 × 300 − 120 = 780 px.
        return (layoutManager.findFirstVisibleItemPosition() + 1) * itemView.height - layoutManager.getDecoratedBottom(itemView) // 計算偏移量
    }

    // 設定回覆輸入狀態
    private fun setReplyInputState(isTyping: Boolean) {
        if (isTyping) {
            // Child 1 is the expanded input layout; child 0 is the collapsed one.
            binding.vfForumReplyMessageInput.displayedChild = 1 // 切換到輸入狀態
            binding.llForumReplyMessageCollect.visibility = View.GONE // 隱藏收藏按鈕
        } else {
            // With the keyboard closed, typed text keeps the expanded layout.
            if (!binding.etForumReplyMessage.text.isNullOrEmpty()) {
                binding.vfForumReplyMessageInput.displayedChild =
                    1 // 有內容時保持輸入狀態
                binding.llForumReplyMessageCollect.visibility = View.GONE
            } else {
                binding.vfForumReplyMessageInput.displayedChild = 0
                binding.llForumReplyMessageCollect.visibility = View.VISIBLE
            }
        }
    }

    private fun focusReplyInput() {
        // When the keyboard is already open nothing is done, so callers only change the reply
        // label.
        if (!keyboardShown) {
            binding.etForumReplyMessage.requestFocus() // 聚焦回覆輸入框
            toggleKeyboardShow() // 顯示鍵盤
        }
    }


    // 相關操作與刷新確認
    private fun getSavedUserToken() = AppPreferences.instance.loginKey

    private fun getSavedAccountId() = AppPreferences.instance.mid

    // 提示設定暱稱的對話框
    private fun showLoginDialog() {
        DialogUtils.showAskConfirmationDialog(
            this,
            ShowDialogModel(
                title = getString(2131820943),
                content = getString(2131820944),
                rightButtonText = getString(2131820941),
                leftButtonText = getString(2131820942),
            ),
            loginPromptAction
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // finishWithFunction sets the "update" result before the activity closes.
        if (keyCode == 4) {
            finishWithFunction() // 處理返回鍵事件，結束 Activity
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    // 底部彈出視窗
    private fun showBottomSheet(deleteApi: String?, replyId: String?) {
        // Each caller here passes exactly one non-null id: the article menu passes offset_id and
        // the reply menu passes reply_id. This activity, a SurveyListener, is handed to the
        // dialog.
        val bottomSheetFragment = SurveyBottomSheetDialog(this).apply {
            val bundle = Bundle()
            bundle.putString(
                "bottomDialogId", Gson().toJson(
                    RequestModel(
                        offset_id = deleteApi,
                        reply_id = replyId
                    )
                )
            )
            arguments = bundle
        }
        bottomSheetFragment.show(supportFragmentManager, "MyBottomSheetDialogFragment")
    }


    // 設定頭像
    private fun setHeadPhoto() {
        // An owner's article uses its headLink; otherwise the stored forum photo from login data
        // is used. An empty URL leaves the current image unchanged.
        val url = if (currentArticle.isOwner == true) {
            currentArticle.headLink
        } else {
            SharedPrefs.instance.getString2("loginData", "forumHeadPhoto")
        }
        if (url.isNullOrEmpty()) return
        ImageLoader.loadWithSetPlaceholder(this, url, binding.ivForumReplyMessageHeadPhoto, 2131231129)

    }

}

/*
 * Lets the user write a new forum article or edit an existing one, then sends it through
 * ForumViewModel and returns the article id to the caller. In edit mode, loadContent requests the
 * stored article, and onArticleEditResult fills the editor once it arrives. The chosen channel can
 * come from a fragment result, an intent channel id, or a lookup in a bundled JSON list. Each path
 * ends in bindChannel, which writes the id into article.channel for submitArticle to read. Tags
 * arrive from ForumPostTagActivity as a JSON string list. Uploaded photos go in as placeholder
 * spans that are swapped for bitmaps when loaded.
 */
package tw.com.lorvinix.view.forumPostArticle

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.request.ChannelTypeCode
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumContentModel
import tw.com.lorvinix.model.data.callApiResult.uploadPhoto.UploadResponseModel
import tw.com.lorvinix.view.forumSetting.ForumSettingActivity
import tw.com.lorvinix.view.forumTagSetting.ForumPostTagActivity
import tw.com.fenrilor.AdView
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.ColorHelper
import unnamed.DialogUtils
import unnamed.ForumBoardChooseSheet
import unnamed.ForumPostBinding
import unnamed.ForumViewModel
import unnamed.ImageLoadCallback
import unnamed.ImageLoader
import unnamed.ImageSpanHelper
import unnamed.PhotoUploadHelper
import unnamed.SharedPrefs
import unnamed.ShowDialogModel
import unnamed.UploadCallback
import unnamed.ViewAnimator
import unnamed.addAfterTextChanged
import unnamed.setThrottledClickListener
import unnamed.showToast

/**
 * Acts as the UploadCallback for PhotoUploadHelper, and as the ImageLoadCallback that
 * parseContentList hands to insertImageSpans when an edited article's images are restored.
 */
class ForumPostActivity : BaseActivity<ForumPostBinding>(), UploadCallback, ImageLoadCallback {

    private val viewModel: ForumViewModel by viewModel()

    /**
     * Lazy, so the helper is built only on first use, such as a photo button tap, rather than
     * during construction.
     */
    private val uploadHelper: PhotoUploadHelper<ForumPostBinding> by lazy {
        PhotoUploadHelper(this, this)
    }

    /**
     * Starts blank for a new post and is replaced by the server copy in edit mode. Its channel
     * field is what submitArticle sends. The whole object is also serialised for
     * ForumBoardChooseSheet.
     */
    private var article: ForumArticleModel = ForumArticleModel()

    /**
     * May hold only a channelId when it comes from the intent. loadChannelState then resolves it
     * against the JSON list.
     */
    private var channelBlock: ResultBlockModel? = null
    /**
     * Stays null until tags are bound or returned from the tag page, and is passed as-is to create
     * or patch.
     */
    private var forumTags: List<String>? = null

    /**
     * Kept in step by the keyboard listener. focusContent toggles the keyboard only while this is
     * false, and edit mode starts it false.
     */
    private var keyboardShown = true
    /**
     * Set by loadContent from whether the forumEditData extra is present. It is flipped back to
     * true when the edit fetch returns no data.
     */
    private var isNewArticle = true
    /**
     * Defaults to -1 and is echoed back unchanged in the result intent, so the caller can find the
     * list row.
     */
    private var forumPosition = -1

    /**
     * Passed as the listener of the forum-name permission dialog, and reopens the forum setting
     * page.
     */
    private val errorDialog = { _: ShowDialogModel ->
        selectForumName()
    }

    /**
     * Both launchers are registered as fields, so registration happens before the activity starts,
     * as the AndroidX result API requires.
     */
    private val forumSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        updateForumName(it)
    }

    private val forumTagLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        updateForumTag(it)
    }

    private val leaveListener = { _: ShowDialogModel ->
        finishPage()
    }

    override fun initIntentData() = retrieveIntentExtras()

    override fun initExtras(bundle: Bundle?) {
        registerChannelResultListener()
    }

    /**
     * loadContent must run before the isNewArticle check, because it decides the mode. In edit
     * mode, populateContent is deferred until the fetched article reaches onArticleEditResult.
     */
    override fun initViews() {
        checkButtonEnabled()
        observeViewModel()
        loadContent()
        loadForumName()
        loadUserProfile()
        if (isNewArticle) {
            populateContent()
        }
        bindInputListeners()
    }

    override fun initListeners() {
        with(binding) {
            btnAdvanced.setOnClickListener { showMyTopicDialog() }

            btnBack.setOnClickListener { onBackClick() }
            btnDismissFocus.setOnClickListener { clearFocus() }
            btnPhoto.setOnClickListener { uploadHelper.showPhotoOptions() }
            btnSettings.setOnClickListener { selectForumName() }
            btnErrorClose.setOnClickListener { errorClose() }

            // submitArticle hides this button through showLoading, and it stays hidden until an
            // observer reports the outcome.
            btnSubmit.setThrottledClickListener {
                submitArticle()
            }

            viewContentFocus.setOnClickListener {
                focusContent()
            }

            // 選擇標籤
            btnTag.setOnClickListener {
                closeTypeBar()
                selectTagPage()
            }

            // Tapping the type bar reuses the tag button's handler, so the bar closes and the tag
            // page opens in one step.
            llTypeBar.setOnClickListener { btnTag.performClick() }

            btnHideType.setOnClickListener { closeTypeBar() }
        }
    }

    override fun initState() = clearPermissions()

    // 送出新文章或更新既有文章
    private fun submitArticle() {
        // Create and patch both read the channel from article.channel, set only by bindChannel, so
        // it is null when no channel was bound. Patch also needs article.id from the fetched
        // article.
        showLoading(true)

        val title = binding.etTitle.text.toString()
        val content = binding.etContent.text.toString()
        val channelId = article.channel
        if (isNewArticle) {
            viewModel.createArticle(title, content, channelId, forumTags)
        } else {
            viewModel.patchArticle(article.id, title, content, channelId, forumTags)
        }
    }

    private fun errorClose() {
        binding.llError.visibility = View.GONE
    }

    // 更新 channel 資訊
    private fun inflateChannelInfo() {
        // A new post resolves the channel from channelBlock; an edit resolves article.channelId
        // against the bundled channel list.
        when {
            isNewArticle -> loadChannelState()

            else -> article.channelId?.let { selectChannelId(it) }
        }
    }

    /**
     * Channel, editor text and tags are refreshed together whenever the article or mode changes.
     */
    private fun populateContent() {
        inflateChannelInfo()
        fillEditor()
        bindTags()
    }

    private fun checkButtonEnabled() {
        // Both fields must hold a non-whitespace character. For example, title "Hi" with content "
        // " leaves the button disabled.
        val buttonEnable = !binding.etTitle.text.isNullOrBlank() && !binding.etContent.text.isNullOrBlank()
        setButtonEnabled(buttonEnable)
    }

    private fun bindTags() {
        // Tags without a name become empty strings. If socialTags is null, forumTags is reset to
        // null, dropping any earlier tags.
        forumTags = article.socialTags?.map { it.name ?: "" }?.toMutableList()
        binding.etTags.setTags(forumTags, false)
    }

    private fun finishPage() {
        finish()
        applyTransition(20)
    }

    // 離開前確認是否捨棄編輯內容
    private fun returnToDraft() {
        DialogUtils.showAskConfirmationDialog(
            this,
            ShowDialogModel(
                title = getString(R.string.forum_post_send_ask),
                leftButtonText = getString(R.string.forum_post_send_cancel),
                rightButtonText = getString(R.string.forum_post_send_ok)
            ),
            leaveListener
        )
    }

    private fun selectForumName() {
        val intent = Intent().apply {
            setClass(this@ForumPostActivity, ForumSettingActivity::class.java)
            putExtra("showKeyBoard", true)
        }
        forumSettingLauncher.launch(intent)
    }

    /**
     * Any OK result reloads the head photo. The shown forum name changes only when a non-blank
     * name is returned.
     */
    private fun updateForumName(result: ActivityResult) {
        when {
            result.resultCode == Activity.RESULT_OK -> {
                val forumName = result.data?.getStringExtra("forumName").orEmpty()
                loadUserProfile()
                when {
                    forumName.isNotBlank() -> {
                        binding.tvTypeName.text = forumName
                    }
                }
            }
        }
    }

    /**
     * A cancelled result or an empty forumTag extra leaves the current tags untouched.
     */
    private fun updateForumTag(result: ActivityResult) {
        when {
            result.resultCode == Activity.RESULT_OK -> {
                val forumPostTag = result.data?.getStringExtra("forumTag").orEmpty()
                if (forumPostTag.isNotEmpty()) {
                    inflateForumPostTag(forumPostTag)
                }
            }
        }
    }

    private fun inflateForumPostTag(forumPostTag: String) {
        // Gson turns a JSON array such as ["a","b"] into a two-element list, which then replaces
        // forumTags entirely.
        forumTags = Gson().fromJson<List<String>>(
            forumPostTag,
            object : TypeToken<List<String>>() {}.type
        )

        binding.etTags.setTags(forumTags, false)
    }

    override fun onImageLoaded(
        resource: Bitmap,
        builder: SpannableStringBuilder,
        imgSrc: String,
        url: String,
        start: Int
    ) {
        // Swaps the placeholder at start in the live editor, not in the snapshot builder, so
        // the user's edits and cursor are kept while images load.
        ImageSpanHelper(this)
            .insertImageIntoEditText(binding.etContent, resource, imgSrc, start)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Back is routed through the back button, so it runs the same discard check. It returns
        // false without calling super, which skips the base key handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                binding.btnBack.performClick()
                false
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Binds directly only when the block has an id, a name and a type code containing the POST
     * type. An intent stub carries just channelId, so it falls through to the JSON lookup. Without
     * a block, nothing happens.
     */
    private fun loadChannelState() {
        val block = channelBlock ?: return
        val hasType = block.typeCode
            ?.let { it.contains(ChannelTypeCode.POST.type) }
            ?: false
        val hasIdentity = !block.channelId.isNullOrEmpty() &&
            !block.name.isNullOrEmpty()

        when {
            hasIdentity && hasType -> bindChannel(block)

            !block.channelId.isNullOrEmpty() -> selectChannelId(block.channelId)
        }
    }

    // 開啟版規頁面
    private fun onRuleLinkClick(block: ResultBlockModel) {
        // Opens the rule page in AdView only when the block has a non-empty rule link.
        val ruleLink = block.ruleLink.orEmpty()
        if (ruleLink.isNotEmpty()) {
            val intent = Intent().apply {
                setClass(this@ForumPostActivity, AdView::class.java)
                putExtras(
                    Bundle().also {
                        it.putString("Url", ruleLink)
                    }
                )
            }
            startActivity(intent)

            applyTransition(2)
        }
    }

    /**
     * A new post closes at once only when title and content are both empty; title "a" with empty
     * content asks first. An edit asks whenever either field differs from the article as loaded.
     */
    private fun onBackClick() {
        val title = binding.etTitle.text.toString()
        val content = binding.etContent.text.toString()

        if (isNewArticle) {
            if (title.isEmpty() && content.isEmpty()) {
                finishPage()
            } else {
                returnToDraft()
            }
        } else {
            if (title != article.title || content != article.content) {
                returnToDraft()
            } else {
                finishPage()
            }
        }
    }

    private fun clearFocus() {
        hideKeyboard()
        binding.etTitle.clearFocus()
        binding.etContent.clearFocus()
    }

    /**
     * New posts only focus the title. Edits set the plain text first, because parseContentList
     * builds its spans from the editor's current text, and then enable submit without checking the
     * fields.
     */
    private fun fillEditor() {
        with(binding) {
            if (isNewArticle) {
                etTitle.requestFocus()
            } else {
                etTitle.setText(article.title)
                etContent.setText(article.content)

                val contentList = article.articleContentItems

                if (contentList.isNullOrEmpty().not()) {
                    // The check above guarantees the list is non-null here.
                    parseContentList(contentList!!)
                }

                setButtonEnabled(true)
            }
        }
    }

    private fun observeViewModel() {
        // Create and patch share one handler. checkCommunity only clears the loading state.
        viewModel.postArticle.observe(this) {
            handleSubmitResult(it)
        }
        viewModel.patchArticle.observe(this) {
            handleSubmitResult(it)
        }
        viewModel.articleEdit.observe(this) {
            onArticleEditResult(it)
        }
        viewModel.checkCommunity.observe(this) {
            showLoading(false)
        }
    }

    private fun handleSubmitResult(data: SuccessResponseModel<ForumArticleModel>) {
        showLoading(false)
        val code = data.status_code
        when {
            // A missing status code counts as failure just like any non-200 code, and the message
            // is shown, or an empty string if none.
            code == null || code != 200 -> displayError(data.message.orEmpty())

            else -> finishWithResult(data)
        }
    }

    private fun onArticleEditResult(data: SuccessResponseModel<ForumArticleModel>) {
        // A non-200 fetch is ignored and leaves the editor blank. A 200 response without data
        // falls back to new-article mode, so a later submit creates rather than patches.
        if (data.status_code == 200) {
            data.data?.let {
                article = it
                populateContent()
            } ?: run {
                isNewArticle = true
                populateContent()
            }
        }
    }

    private fun finishWithResult(model: SuccessResponseModel<ForumArticleModel>) {
        val intent = Intent()
        val articleId = model.article_id
        val meta = model.meta
        // Prefers the response's article_id and falls back to the current article.id when it is
        // null or empty, as can happen for a patch.
        intent.putExtra("forumData", if (articleId.isNullOrEmpty()) article.id else articleId)
        // Meta is passed back as JSON only when the response has it.
        if (meta != null) {
            intent.putExtra("metaData", Gson().toJson(meta))
        }
        intent.putExtra("forumPosition", forumPosition)
        setResult(Activity.RESULT_OK, intent)
        finishPage()
    }

    private fun showForumNameDialog() {
        DialogUtils.showAskConfirmationDialog(
            this,
            ShowDialogModel(
                title = getString(R.string.forum_name_authority_title),
                content = getString(R.string.forum_name_authority),
                leftButtonText = getString(R.string.forum_name_authority_cancel),
                rightButtonText = getString(R.string.forum_name_authority_ok)
            ),
            errorDialog
        )
    }

    /**
     * Errors containing that word open the forum-name dialog instead. Any other text appears in
     * the banner for three seconds.
     */
    private fun displayError(setErrorText: String) {
        when {
            // 暱稱相關錯誤時改為提示設定論壇名稱
            setErrorText.contains("暱稱") -> showForumNameDialog()

            else -> {
                // 顯示提示文字
                binding.tvError.text = setErrorText
                showErrorViewAnimate()

                // The delayed hide runs even if the banner was closed by hand.
                // hideErrorViewAnimate handles that case.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        hideErrorViewAnimate()
                    },
                    3000L
                )
            }
        }
    }

    private fun showErrorViewAnimate() {
        with(binding) {
            ViewAnimator().animateSlideLeft(true, llError, this@ForumPostActivity)
            llError.visibility = View.VISIBLE
        }
    }

    private fun hideErrorViewAnimate() {
        with(binding) {
            // Skips the slide-out when the banner is already gone, for example after
            // btnErrorClose, so a hidden view is not animated.
            when (llError.visibility == View.GONE) {
                true -> Unit

                false -> ViewAnimator().animateSlideLeft(false, llError, this@ForumPostActivity)
            }
            llError.visibility = View.GONE
        }
    }

    /**
     * Only the first uploaded photo is used. Nothing is inserted unless both its link and its id
     * are present.
     */
    override fun onUploadSuccess(
        response: SuccessResponseModel<List<UploadResponseModel>>,
        type: PhotoUploadHelper.UploadType?,
        scrollY: Int?
    ) {
        val photoUrl = response.data?.firstOrNull()?.photoLink // 圖片路徑
        val photoId = response.data?.firstOrNull()?.photoId // 圖片識別碼
        val photoInfo = arrayOf(photoUrl, photoId)

        when {
            photoInfo.all { it != null } -> {
                // filterNotNull keeps the order, so destructuring yields the path first and then
                // the id.
                val (uploadPath, uploadPhotoId) = photoInfo.filterNotNull()
                // The formatted key text is the placeholder the image loader later locates and
                // replaces.
                val photoKey = getString(R.string.forumPostArticleContentPhotoKey, uploadPhotoId)
                val imageText = SpannableStringBuilder(photoKey).apply {
                    val imageSpan = ImageSpanHelper(this@ForumPostActivity)
                        .createPlaceholderSpan(binding.etContent.width)
                    setSpan(
                        imageSpan, 0, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // selectionStart is -1 with no cursor. Any start outside the text, including the
                // end itself, appends instead of inserting.
                val start = binding.etContent.selectionStart

                when {
                    start >= 0 && start < binding.etContent.editableText.length -> binding.etContent.editableText.insert(
                        start,
                        imageText
                    )

                    else -> binding.etContent.append(imageText)
                }
                // Adds two line breaks right after the placeholder. For example, with start 5 and
                // a 12-character key, they go at offset 17.
                binding.etContent.editableText.insert(imageText.length + start, "\n\n")

                // 游標移動
                focusContent()

                // 圖片載入後取代占位文字
                ImageLoader.loadSpannableImage(
                    this,
                    uploadPath,
                    SpannableStringBuilder(binding.etContent.text),
                    photoKey,
                    start,
                    object : ImageLoadCallback {
                        override fun onImageLoaded(
                            resource: Bitmap,
                            builder: SpannableStringBuilder,
                            imgSrc: String,
                            url: String,
                            start: Int
                        ) {
                            ImageSpanHelper(this@ForumPostActivity)
                                .insertImageIntoEditText(binding.etContent, resource, imgSrc, start)
                        }
                    }
                )
            }
        }
    }

    override fun onUnblock(tag: Int?) {}

    /**
     * Rebuilds the content as a spannable from the current plain text plus the content items, and
     * shows it. It then asks the helper to load each image, and the bitmaps come back through this
     * activity's onImageLoaded.
     */
    private fun parseContentList(contentList: List<ForumContentModel>) {
        val beforeText = binding.etContent.text.toString()
        val spanHelper = ImageSpanHelper(this)
        val spanBuilder = spanHelper
            .buildImageSpannable(binding.etContent.width, beforeText, contentList)
        binding.etContent.setText(spanBuilder)
        spanHelper.insertImageSpans(spanBuilder, contentList, this)
    }

    private fun loadUserProfile() {
        // An empty stored URL leaves the default head image in place.
        val headPhotoUrl = SharedPrefs.instance.getString2("loginData", "forumHeadPhoto")
        when {
            headPhotoUrl.isNotEmpty() -> ImageLoader.loadWithSetPlaceholder(
                this,
                headPhotoUrl,
                binding.ivHeadPhoto,
                R.drawable.ic_blue_head
            )
        }
    }

    private fun loadForumName() {
        // With no stored forum name, the label stays empty and shows the select-channel hint.
        val forumName = SharedPrefs.instance.getString2("loginData", "forumName")
        when {
            forumName.isNotEmpty() -> {
                binding.tvTypeName.text = forumName
                binding.tvTypeName.hint = ""
            }
            else -> {
                binding.tvTypeName.hint = getString(R.string.select_channel)
            }
        }
    }

    private fun registerChannelResultListener() {
        // The listener is tied to this activity's lifecycle, and the key names must match the
        // sender's. A received block is stored and bound at once, so article.channel updates
        // before any submit.
        supportFragmentManager.setFragmentResultListener("requestKey", this) { _, bundle ->
            val json = bundle.getString("bundleKey")
            if (json != null) {
                val block: ResultBlockModel = Gson().fromJson(
                    json,
                    object : TypeToken<ResultBlockModel>() {}.type
                )
                channelBlock = block
                bindChannel(block)
            }
        }
    }

    private fun retrieveIntentExtras() {
        val channelId = intent.getStringExtra("forumChannelId")
        // Only an id is known here, so a stub block is stored for loadChannelState to resolve
        // later.
        if (!channelId.isNullOrEmpty()) {
            channelBlock = ResultBlockModel(channelId = channelId)
        }

        val openTitle = intent.getStringExtra("forumTitle")
        val content = intent.getStringExtra("forumContent")

        when {
            !openTitle.isNullOrEmpty() -> binding.etTitle.setText(openTitle)
        }
        when {
            !content.isNullOrEmpty() -> binding.etContent.setText(content)
        }

        // 紀錄文章在列表的位置
        forumPosition = intent.getIntExtra("forumPosition", -1)
    }

    // 有編輯資料時為編輯模式，並向後端取得文章內容
    private fun loadContent() {
        // A missing extra means a new post. An empty string means edit mode with nothing to fetch,
        // so the page closes. A non-empty value is treated as the article id to fetch.
        val editData = intent.getStringExtra("forumEditData")
        when (editData) {
            null -> isNewArticle = true

            else -> {
                isNewArticle = false
                keyboardShown = false
                when {
                    editData.isNotEmpty() -> viewModel.fetchArticleEdit(editData)

                    else -> finishPage()
                }
            }
        }
    }

    private fun bindInputListeners() {
        with(binding) {
            etTitle.addAfterTextChanged {
                // Each field's listener checks its own new text against the other field's current
                // text, matching checkButtonEnabled.
                val buttonEnable = it.isNotBlank() && !etContent.text.isNullOrBlank()
                setButtonEnabled(buttonEnable)

                when {
                    // The toast fires only when the title length is exactly 30.
                    it.length == 30 -> showToast(getString(R.string.forum_title_hint, it.length))
                }
            }

            etContent.addAfterTextChanged {
                val buttonEnable = it.isNotBlank() && !etTitle.text.isNullOrBlank()
                setButtonEnabled(buttonEnable)

                when {
                    it.isEmpty() -> etContent.hint = getString(R.string.forum_content_hint)
                }
            }

            tvTypeName.addAfterTextChanged {
                // Mirrors loadForumName: an empty label shows the select-channel hint and a filled
                // one clears it.
                tvTypeName.hint = if (it.isNotEmpty()) "" else getString(R.string.select_channel)
            }

            // Keeps keyboardShown accurate for focusContent, shows the dismiss button while the
            // keyboard is open, and hides both cursors once it closes.
            KeyboardVisibilityEvent.setEventListener(
                this@ForumPostActivity,
                this@ForumPostActivity,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        keyboardShown = isOpen

                        btnDismissFocus.visibility = if (isOpen) View.VISIBLE else View.INVISIBLE

                        etTitle.isCursorVisible = isOpen
                        etContent.isCursorVisible = isOpen
                    }
                }
            )

            // 文章標題按下確定鍵
            etTitle.setOnEditorActionListener { _, actionId, _ ->
                actionId == EditorInfo.IME_ACTION_UNSPECIFIED
            }
        }
    }

    private fun focusContent() {
        with(binding) {
            etContent.requestFocus()
            // Moves the cursor to the end of the content, or to 0 when the text is null.
            etContent.setSelection(etContent.text?.length ?: 0)
            if (keyboardShown.not()) {
                toggleKeyboardShow()
            }
        }
    }

    /**
     * The colour change and the enabled flag are always set together, so the button's look matches
     * its state.
     */
    private fun setButtonEnabled(isEnabled: Boolean) {
        when {
            isEnabled -> binding.btnSubmit.setTextColor(ColorHelper.getColorStateList(this, R.color.white))
            else -> binding.btnSubmit.setTextColor(ColorHelper.getColor(this, R.color.c6d6d6f))
        }
        binding.btnSubmit.isEnabled = isEnabled
    }

    private fun showLoading(isLoading: Boolean) {
        with(binding) {
            // The submit button is hidden, not disabled, while loading, so it cannot be tapped
            // during a request.
            btnSubmit.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            viewLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun selectTagPage() {
        val intent = Intent()
        intent.setClass(this, ForumPostTagActivity::class.java)
        // Null tags or channel are sent as the JSON literal null.
        intent.putExtra("forumTag", Gson().toJson(forumTags))
        intent.putExtra("forumTagBlock", Gson().toJson(channelBlock))
        forumTagLauncher.launch(intent)
    }

    private fun selectChannelId(id: String?) {
        // Parses the bundled channel list. A null parse result becomes an empty list, so nothing
        // is bound.
        val json = getFilePath("channel1.json")

        // 從 json 檔解析出看板清單
        val tagBlocksFromJson: List<ResultBlockModel> = Gson().fromJson<List<ResultBlockModel>>(
            json,
            object : TypeToken<List<ResultBlockModel>>() {}.type
        ) ?: ArrayList()

        if (tagBlocksFromJson.isNotEmpty()) {
            tagBlocksFromJson.forEach {
                // Every block with the matching id is marked selected, and channelBlock ends as
                // the last match. The first selected block is the one bound below. With no match,
                // neither channelBlock nor the view changes.
                if (it.channelId == id) {
                    channelBlock = it // 指定選中檯面
                    it.isSelected = true
                }
            }

            tagBlocksFromJson.firstOrNull { it.isSelected }?.let { tag ->
                bindChannel(tag)
            }
        }
    }

    private fun bindChannel(block: ResultBlockModel) {
        // This is the only place article.channel is written, so every channel path must pass
        // through here before submit.
        article.channel = block.channelId // 設定檯面 id

        binding.tvChannelName.text = block.name
        binding.tvChannelHint.text = getString(R.string.forum_channel_hint, block.name)
        binding.llChannel.visibility = View.VISIBLE
        // Rebinding replaces the click listener, so the rule link always follows the latest
        // channel.
        binding.llChannel.setOnClickListener {
            onRuleLinkClick(block)
        }
    }

    private fun showMyTopicDialog() {
        val dialog = ForumBoardChooseSheet()
        val bundle = Bundle()
        // The whole article, including its current channel, is passed to the sheet as JSON.
        bundle.putString(
            "forumPostDataItem",
            Gson().toJson(article)
        )
        dialog.arguments = bundle
        val fm = supportFragmentManager
        dialog.show(fm, "MyForumTopicDialogFragment")
    }

    private fun closeTypeBar() {
        // Hidden only; nothing here shows the bar again.
        binding.llTypeBar.visibility = View.GONE
    }
}

/*
 * Lets the user choose up to eight forum post tags. It starts from any tags passed in as a JSON
 * string list and returns the edited list as JSON in the result intent. Text typed into the tag
 * editor is debounced, stripped of committed tag spans and sent to the view model as a search
 * keyword. The searchTags observer then replaces or extends the suggestion list, depending on
 * loadMode and page. The first non-empty successful result is cached and reused when the keyword
 * becomes blank, and leaving with changed text asks for confirmation.
 */
package tw.com.lorvinix.view.forumTagSetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jcodecraeer.xrecyclerview.XRecyclerView
import java.util.concurrent.TimeUnit
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import tw.com.beldelix.customTagView.TagsEditText
import unnamed.DialogUtils
import unnamed.ForumTagAdapter
import unnamed.ForumTagListener
import unnamed.ForumViewModel
import unnamed.ShowDialogModel
import unnamed.StatusCode
import tw.com.fenrilor.databinding.TagsLayoutBinding
import com.jakewharton.rxbinding3.widget.textChanges
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.showToast
import io.reactivex.android.schedulers.AndroidSchedulers

class ForumPostTagActivity : BaseActivity<TagsLayoutBinding>(), ForumTagListener, TagsEditText.TagsEditListener {
    /**
     * Editor text captured after the initial tags are applied; the close button compares against
     * it to decide whether to confirm before leaving.
     */
    private var originalText: String? = null
    /**
     * First non-empty successful search result, reused by findDefaultData when the keyword is
     * cleared, so the default list needs no new request.
     */
    private var forumTags: List<ForumTagModel>? = null
    override fun onEditingFinished() {

    }

    /**
     * Null or empty names are ignored. A name already in the editor, or one more than the limit,
     * only shows a message; for example, with 8 tags tags.size >= 8 holds, so the limit message
     * appears. Otherwise the name is appended and the whole list is reapplied.
     */
    override fun onForumTagSelected(forumTagModel: ForumTagModel) {
        forumTagModel.name?.let {
            if (it.isNotEmpty()) {
                val tags = binding.etForumPostTagEdit.tags
                if (tags.contains(it)) {
                    val msg = getString(R.string.forumPostTagTextRepeat)
                    this@ForumPostTagActivity.showMessage(msg)
                } else if (tags.size >= limitTagSize) {
                    val msg = getString(R.string.forumPostTagTextTagLimit)
                    this@ForumPostTagActivity.showMessage(msg)
                } else {
                    tags.add(it)
                    binding.etForumPostTagEdit.setTags(tags, true)
                }
            }
        }
    }

    /**
     * The editor's own key listener, saved so onTagsChanged can restore typing after clearing it
     * at the limit.
     */
    private var keyListener: KeyListener? = null
    private var selectedTags: List<String>? = null

    private val tagAdapter by lazy {
        ForumTagAdapter(this@ForumPostTagActivity)
    }
    private val viewModel by viewModel<ForumViewModel>()
    private var resultBlock: ResultBlockModel? = null
    /**
     * Reaching this count disables typing, hides the keyboard and empties the suggestions.
     */
    private val limitTagSize: Int = 8

    /**
     * 0 means an initial or keyword search and 1 means load more; the observer reads it to finish
     * the recycler's loading state and to choose between replacing and appending.
     */
    private var loadMode: Int = 0
    /**
     * Paging cursor taken from the last item of each non-empty response; reset to null whenever
     * page 1 is requested.
     */
    private var offsetId: String? = null
    private var page = 1
    /**
     * Current search text without committed tags; each debounced value is compared with it to tell
     * whether the text changed.
     */
    private var keyword: String = ""

    override fun initExtras(bundle: Bundle?) {
    }

    /**
     * Both extras are optional JSON. A missing or empty string leaves selectedTags and resultBlock
     * null, so searches then send a null channel id.
     */
    override fun initIntentData() {
        val tag = intent.getStringExtra("forumTag") ?: ""
        val tagBlock = intent.getStringExtra("forumTagBlock") ?: ""

        if (tag.isNotEmpty()) {
            val listType = object : TypeToken<List<String>>() {}.type
            selectedTags = Gson().fromJson(tag, listType)
        }
        if (tagBlock.isNotEmpty()) {
            val modelType = object : TypeToken<ResultBlockModel>() {}.type
            resultBlock = Gson().fromJson(tagBlock, modelType)
        }
    }

    /**
     * The editor listener and text stream are wired before the first request, which loads the
     * default list with an empty keyword and the title hidden.
     */
    override fun initViews() {
        initTagEdit()
        setupRecyclerView()
        observeViewModel()
        setupSearch()
        getSearchTagsAPI(0, 1, false)
    }
    override fun onTagsChanged(tags: Collection<String>) {
        // At the limit, typing is blocked by removing the key listener and the suggestions are
        // emptied; below it the saved listener is restored.
        if (tags.size >= limitTagSize) {
            binding.footerView.text = getString(R.string.forumPostTagTextTagLimit)
            binding.etForumPostTagEdit.keyListener = null
            hideKeyboard()
            updateTagList(arrayListOf(), false)
        } else {
            binding.footerView.text = getString(R.string.forum_post_tag_desc)
            binding.etForumPostTagEdit.keyListener = keyListener
        }
        //動態長度設定
        val customFilter = InputFilter.LengthFilter(
            if (limitTagSize > tags.size) Int.MAX_VALUE else tags.size
        )
        // A typed single space is replaced by nothing; returning null keeps any other input
        // unchanged.
        val customSpaceFilter = InputFilter { source, _, _, _, _, _ ->
            if (source == " ") {
                ""
            } else {
                null
            }
        }
        // Both filters are rebuilt on every change. Below 8 tags the length filter allows
        // Int.MAX_VALUE; at 8 it caps the text at 8 characters, which text holding eight tags
        // already exceeds, so further insertions are rejected.
        binding.etForumPostTagEdit.filters = arrayOf(customFilter, customSpaceFilter)
    }


    private fun updateTagList(list: List<ForumTagModel>, isOffset: Boolean = false) {
        // At the limit the adapter always gets an empty list, whatever is passed in.
        tagAdapter.tags = if (binding.etForumPostTagEdit.tagSize >= limitTagSize) mutableListOf() else list
        binding.titleView.visibility = View.GONE
        // The drop-down animation runs only for a fresh list, not for a repeated blank keyword.
        if (!isOffset) {
            showList()
        }
    }

    private fun setupSearch() {
        binding.etForumPostTagEdit.setTagsListener(this)
        // skip(1) drops the value emitted on subscription, so the initial text does not start a
        // search. The view model keeps the disposable.
        val disposable = binding.etForumPostTagEdit.textChanges()
            .skip(1) // skip the initial empty text
            .debounce(1000, TimeUnit.MILLISECONDS) // wait for a pause in typing
            .observeOn(AndroidSchedulers.mainThread()) // deliver on the main thread
            .subscribe {
                val newTag = it.toString().getNewTag()
                val isSame = newTag == keyword
                if (!isSame) keyword = newTag
                // A blank keyword shows the cached default list, or fetches it, only below the
                // limit. isSame set means the same blank value came again, so the list updates
                // without replaying the animation.
                if (newTag.isBlank()) {
                    if (binding.etForumPostTagEdit.tagSize < limitTagSize) {
                        findDefaultData(isSame)
                    }
                } else {
                    // Any non-blank keyword searches from page 1, even if it is unchanged.
                    getSearchTagsAPI(0, 1, true)
                }
            }
        viewModel.addDisposable(disposable)
    }

    private fun findDefaultData(isOffset: Boolean) {
        if (forumTags != null) {
            updateTagList(forumTags!!, isOffset)
        } else {
            getSearchTagsAPI(0, 1, true)
        }

    }

    /**
     * Joins the source of every committed span as "source " and removes that exact string, leaving
     * what is being typed. For example, spans cat and dog give "cat dog ", so "cat dog ru" becomes
     * "ru".
     */
    private fun String.getNewTag(): String {
        var replaceTag = ""
        binding.etForumPostTagEdit.tagModelList.forEach {
            if (it.isSpan) {
                replaceTag += "${it.source} "
            }
        }
        return this.replace(replaceTag, "")
    }

    override fun showMessage(message: String) {
        this@ForumPostTagActivity.showToast(message)
    }


    /**
     * Mode and page are stored before the request, because the observer reads them when the result
     * arrives. Page 1 clears offsetId so the search starts from the beginning.
     */
    private fun getSearchTagsAPI(mode: Int, page: Int, isSearch: Boolean = false) {
        binding.titleView.visibility = if (isSearch) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (page == 1) {
            offsetId = null
        }
        loadMode = mode
        this.page = page
        viewModel.searchSocialTags(
            this.keyword,
            resultBlock?.channelId,
            offsetId = offsetId
        )
    }

    private fun initTagEdit() {
        // Must be saved before onTagsChanged, which clears the listener when the initial tags
        // already reach the limit.
        keyListener = binding.etForumPostTagEdit.keyListener
        if (selectedTags != null && selectedTags!!.isNotEmpty()) {
            binding.etForumPostTagEdit.setTags(selectedTags!!, false)
        }
        if ((selectedTags?.size ?: 0) < limitTagSize) {
            binding.etForumPostTagEdit.requestFocus()
        }
        // Applies the limit state and input filters for the initial tags, even when none were
        // passed.
        this.onTagsChanged(selectedTags ?: mutableListOf())
        // Read after setTags, so the baseline includes the initial tags and closing without edits
        // skips the dialog.
        originalText = binding.etForumPostTagEdit.text.toString()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.let {
            it.adapter = tagAdapter
            it.setPullRefreshEnabled(false)
            it.setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {}

                // Requests the next page with mode 1 and the stored offsetId, so the observer
                // appends rather than replaces.
                override fun onLoadMore() {
                    this@ForumPostTagActivity.page = this@ForumPostTagActivity.page.plus(1)
                    getSearchTagsAPI(1, this@ForumPostTagActivity.page)
                }
            })
        }
    }

    private fun observeViewModel() {
        viewModel.searchTags.observe(this, Observer {
            // Ends the recycler's loading indicator for the mode that issued the request.
            when (loadMode) {
                1 -> binding.recyclerView.loadMoreComplete()
                2 -> binding.recyclerView.refreshComplete()
            }
            if (it.status_code == StatusCode.Success.statusCode) {
                if (forumTags.isNullOrEmpty()) {
                    forumTags = it.data
                }
                val dataList: Collection<ForumTagModel>? = it.data
                if (!dataList.isNullOrEmpty()) {
                    offsetId = dataList.lastOrNull()?.offsetId
                }
                // Mode 0 and page 1 replace the list; later pages append to the adapter's tags
                // without the animation.
                if (loadMode == 0) {
                    binding.recyclerView.loadMoreComplete()
                    updateTagList(it.data ?: arrayListOf(), false)
                } else if (page == 1) {
                    updateTagList(it.data ?: arrayListOf(), false)
                } else {
                    it.data?.let { model ->
                        tagAdapter.tags += model
                    }
                }
            }
            binding.titleView.visibility = View.GONE
        })
        // On error only the load-more indicator and the title are reset; the current list stays.
        viewModel.errorExceptionLiveData.observe(this, Observer {
            if (loadMode == 1) binding.recyclerView.loadMoreComplete()
            binding.titleView.visibility = View.GONE
        })
    }


    private fun showList() {
        binding.recyclerView.visibility = View.VISIBLE
        val aniSlideDown = AnimationUtils.loadAnimation(this, R.anim.drop_down)
        binding.recyclerView.startAnimation(aniSlideDown)
    }

    override fun initListeners() {
        binding.image.setOnClickListener {
            // Any difference from the starting text, including a half-typed keyword, opens the
            // confirmation dialog.
            if (originalText != binding.etForumPostTagEdit.text.toString()) {
                showExitDialog()
            } else {
                finish()
            }
        }

        binding.subtitleView.setOnClickListener {
            val tags = binding.etForumPostTagEdit.tags

            val returnIntent = Intent()
            // Only committed tags are returned, as a JSON string array under the same key used to
            // pass them in.
            returnIntent.putExtra("forumTag", Gson().toJson(tags))
            // 設定結果(setResult)為 RESULT_OK
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun initState() {
        clearPermissions()
    }


    private fun showExitDialog() {
        DialogUtils.showAskConfirmationDialog(
            this,
            ShowDialogModel(
                title = getString(R.string.forum_post_leavePage_title),
                content = getString(R.string.forum_post_tag_leavePage_content),
                leftButtonText = getString(R.string.forum_post_leavePage_back),
                rightButtonText = getString(R.string.forum_post_leavePage_leave)
            ),
            exitCallback
        )
    }

    /**
     * Passed to the dialog; it only closes the page, discarding the edits.
     */
    private val exitCallback: (ShowDialogModel) -> Unit = {
        finish()
    }

    /**
     * Back goes through the close button, so the same unsaved-text check applies; super is not
     * called for this key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.image.performClick()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}

/*
 * Runs the forum's network calls for articles, replies, tags and community style, and publishes
 * each result in its own MutableLiveData field for the screen to observe. Each request method
 * builds a RequestModel from its arguments and sends it through ForumApiRepository. The stream is
 * wrapped with observeMainThread and toggleLoading, and the subscription is registered with
 * addDisposable. On success, several methods first copy caller-side values such as a list
 * position, reply ids or the keyword onto the response, and some also push the response's meta
 * into the shared meta field. Every failure goes through ApiErrorMapper into the one inherited
 * errorExceptionLiveData. Two helpers build lists of selectable channel blocks, one fixed and one
 * read from channel1.json.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.caseJobList.Meta
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumBasementModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumCommunityModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumSettingModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R

/**
 * Each call subscribes independently, so two calls of the same method can finish in either order,
 * and whichever finishes last is the value left in that LiveData. Errors from all methods share
 * errorExceptionLiveData, so that field alone does not tell which request failed.
 */
class ForumViewModel(private val forumRepository: ForumApiRepository) : LoadingViewModel() {

    var settingModel: ForumSettingModel? = null

    //社群風格管理
    var patchForumCommunity = MutableLiveData<SuccessResponseModel<ForumCommunityModel>>()

    //標籤搜尋
    var searchTags = MutableLiveData<SuccessResponseModel<List<ForumTagModel>>>()

    //保存回傳的meta
    var meta = MutableLiveData<Meta>()

    //取得預設社群風格
    var lockerRoom = MutableLiveData<SuccessResponseModel<ForumSettingModel>>()

    // 最後一次取得的社群風格，供重建的畫面直接使用
    var garmentInfo: ForumSettingModel? = null

    // 初始常數
    var socialBasement = MutableLiveData<SuccessResponseModel<ForumBasementModel>>()

    //取得使用中的社群風格
    var checkCommunity = MutableLiveData<SuccessResponseModel<ForumCommunityModel>>()

    var communityModel = ForumCommunityModel()

    //點擊爆文呼叫API
    var patchArticleLike = MutableLiveData<SuccessResponseModel<ForumCommunityModel>>()

    //點擊收藏呼叫API
    var patchArticleCollect = MutableLiveData<SuccessResponseModel<ForumCommunityModel>>()

    /**
     * Receives reply-like results from patchReplyLike, already tagged with reply_id, dataPosition
     * and parentId.
     */
    var patchReplyLike = MutableLiveData<SuccessResponseModel<ForumCommunityModel>>()

    // 刪除貼文-貼文主
    var deleteArticle = MutableLiveData<SuccessResponseModel<ForumArticleModel>>()
    // 屏蔽貼文-貼文主
    var hideArticle = MutableLiveData<SuccessResponseModel<ForumArticleModel>>()

    // 刪除貼文-回覆
    var deleteReply = MutableLiveData<SuccessResponseModel<ForumArticleModel>>()

    //自己發表的貼文
    var selfWrittenArticles = MutableLiveData<SuccessResponseModel<List<ForumArticleModel>>>()

    //收藏文章
    var collectArticle = MutableLiveData<SuccessResponseModel<List<ForumArticleModel>>>()

    //取得貼文
    var articleList = MutableLiveData<SuccessResponseModel<List<ForumArticleModel>>>()

    //發表貼文
    var postArticle = MutableLiveData<SuccessResponseModel<ForumArticleModel>>()

    //更新貼文
    var patchArticle = MutableLiveData<SuccessResponseModel<ForumArticleModel>>()

    //編輯貼文
    var articleEdit = MutableLiveData<SuccessResponseModel<ForumArticleModel>>()

    // 取得評論列表
    var replyResponses =
        MutableLiveData<SuccessResponseModel<List<ForumArticleModel>>>()

    // 新增評論
    var postReply = MutableLiveData<SuccessResponseModel<ForumArticleModel>>()

    // 新增貼文
    fun createArticle(title: String, content: String, channelId: String?, tags: List<String>?) {
        // Tags are sent as one comma-joined string, for example ["news", "help"] becomes
        // "news,help". A null list stays null.
        val requestModel = RequestModel(title = title, content = content, channel_id = channelId, tags = tags?.joinToString(separator = ","))
        val disposable =
            forumRepository.postArticle(requestModel)
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe({
                    // setValue notifies active observers at once, so an observer of postArticle
                    // that reads meta.value here still sees the previous meta, because meta is set
                    // on the next line.
                    postArticle.value = it
                    // meta changes only when the response carries one. Otherwise the last meta
                    // from any earlier call stays in place.
                    it.meta?.also { bag -> meta.value = bag }
                }) { error: Throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
                }
        addDisposable(disposable)
    }

    // 新增評論
    fun replyToArticle(articleId: String, replyContent: String, replyId: String?) {
        // replyId may be null and is passed through unchanged to both the request and the
        // published response.
        val requestModel = RequestModel(article_id = articleId, reply_content = replyContent, reply_id = replyId)
        val disposable = forumRepository.postReply(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({ it ->
                it.reply_id = replyId
                // reply_id was overwritten with the caller's replyId just before this publish, so
                // observers can match the result to the reply they answered, including a null
                // replyId.
                postReply.value = it
                it.meta?.also { bag -> meta.value = bag }
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 取得評論列表
    fun fetchReplyResponses(
        replyId: String,
        offsetId: String?,
        sortType: Int = ForumReplyBoundaryCallback.LoadMode.NEXT.value,
        subReplyId: String? = null,
        previousReplyId: String? = null,
    ) {
        // offset_id and previous_offset_id are both sent, and sort_type defaults to the NEXT value
        // of ForumReplyBoundaryCallback.LoadMode when the caller gives none.
        val requestModel = RequestModel(
                reply_id = replyId,
                offset_id = offsetId,
                index_reply_id = subReplyId,
                sort_type = sortType,
                previous_offset_id = previousReplyId)
        val disposable = forumRepository.getReplyResponses(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                // The request's replyId, subReplyId and sortType are copied onto the response so
                // observers can tell which thread and which load direction this page belongs to.
                it.reply_id = replyId
                it.subReplyId = subReplyId
                it.sortType = sortType

                // Item flags are set only when a non-empty subReplyId is given. Otherwise
                // needPreviewLoad and needChangeBackground keep whatever the parsed data holds.
                if (subReplyId.isNullOrEmpty().not()) {
                    it.data?.forEachIndexed { index, forumArticleModel ->
                        if (index == 0) forumArticleModel.needPreviewLoad = it.isPreviewLoad
                        // Example: subReplyId "r7" with item ids r5, r7, r9. Here r5 gets
                        // needPreviewLoad from the response's isPreviewLoad, and only r7 gets
                        // needChangeBackground true, while r5 and r9 get false.
                        forumArticleModel.needChangeBackground = forumArticleModel.id == subReplyId
                    }
                }
                // All tagging above must finish before this assignment, because setValue hands the
                // object to observers immediately.
                replyResponses.value = it
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 標籤搜尋：獲取標籤列表
    fun searchSocialTags(keyWord: String?, channelId: String?, offsetId: String?) {
        // Keyword, channel and offset may each be null and are sent as given.
        val requestModel = RequestModel(keyword = keyWord, channel_id = channelId, offset_id = offsetId)
        val disposable = forumRepository.getSearchSocialTags(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({ it ->
                it.keyword = keyWord
                // The response carries the keyword it was requested with, so an observer can tell
                // which of several overlapping searches a result answers.
                searchTags.value = it
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 社群風格管理：修改會員
    fun patchSocialMember(
        name: String,
        headId: String?,
        head: String?,
        ground: String?,
        left: String?,
        right: String?,
    ) {
        // The head argument is sent in the request's wall field, while head_id carries headId. Any
        // change to the argument-to-field mapping must keep that in mind.
        val requestModel = RequestModel(
                name = name,
                head_id = headId,
                wall = head,
                ground = ground,
                left = left,
                right = right)
        // Unlike the article actions, this result does not update meta.
        val disposable = forumRepository.patchSocialMember(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({ patchForumCommunity.value = it }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 社群風格管理：獲取預設社群風格
    fun fetchLockerRoom() {
        // Only lockerRoom is set here. settingModel and garmentInfo are not touched by this
        // method.
        val disposable =
            forumRepository.getLockerRoom()
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model: SuccessResponseModel<ForumSettingModel> ->
                    lockerRoom.value = model
                }) { error: Throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
                }
        addDisposable(disposable)
    }

    // 初始常數：獲取社群風格初始常數
    fun fetchSocialBasement() {
        val disposable =
            forumRepository.getSocialBasement()
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model: SuccessResponseModel<ForumBasementModel> ->
                    socialBasement.value = model
                }) { error: Throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
                }
        addDisposable(disposable)
    }

    // 取得編輯中的貼文
    fun fetchArticleEdit(articleId: String) {
        val requestModel = RequestModel(article_id = articleId)
        val disposable =
            forumRepository.getArticleEdit(requestModel)
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model: SuccessResponseModel<ForumArticleModel> ->
                    articleEdit.value = model
                }) { error: Throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
                }
        addDisposable(disposable)
    }

    // 取得使用中的社群風格
    fun checkCommunity() {
        val disposable =
            forumRepository.getCheckCommunity()
                .observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model: SuccessResponseModel<ForumCommunityModel> ->
                    checkCommunity.value = model
                }) { error: Throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
                }
        addDisposable(disposable)
    }

    // 爆文：點擊爆文
    fun patchArticleLike(articleId: String,position: Int?) {
        // position is not sent to the server. It is attached to the response as dataPosition so
        // the observer knows which list row to update, and it may be null.
        val requestModel = RequestModel(article_id = articleId)
        val disposable = forumRepository.patchArticleLike(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                it.dataPosition = position
                patchArticleLike.value = it
                it.meta?.also { bag -> meta.value = bag }
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 文章個人：獲取用戶文章
    fun fetchSelfWrittenArticles(offsetId: String?) {
        // Each page replaces the previous value of selfWrittenArticles, so an observer that shows
        // a growing list must append pages itself.
        val requestModel = RequestModel(offset_id = offsetId)
        val disposable = forumRepository.getSelfWrittenArticles(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                selfWrittenArticles.value = it
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 刪除回覆
    fun deleteReply(parentId: String?, replyId: String) {
        // Only replyId is sent. parentId exists just so the published result can say which parent
        // the deleted reply sat under.
        val requestModel = RequestModel(reply_id = replyId)
        val disposable = forumRepository.deleteReply(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({ it ->
                it.reply_id = replyId
                it.parentId = parentId
                deleteReply.value = it
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 設置收藏文章
    fun patchCollectArticle(
        articleId: String, position: Int?,
    ) {
        // Same pattern as patchArticleLike: position rides back as dataPosition, and meta is
        // updated when present.
        val requestModel = RequestModel(article_id = articleId)
        val disposable = forumRepository.patchCollectArticle(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                it.dataPosition = position
                patchArticleCollect.value = it
                it.meta?.also { bag -> meta.value = bag }
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 點贊或取消點贊
    fun patchReplyLike(replyId: String, position: Int?, parentId: String?) {
        // replyId, position and parentId are all echoed onto the response before publishing, so
        // observers know which reply and row changed.
        val requestModel = RequestModel(reply_id = replyId)
        val disposable = forumRepository.patchReplyLike(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({ it ->
                it.reply_id = replyId
                it.dataPosition = position
                it.parentId = parentId
                patchReplyLike.value = it
                it.meta?.also { bag -> meta.value = bag }
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 取得文章
    fun fetchArticleList(
        offsetId: String?,
        filterType: String,
        channelId: String? = null,
        keyWord: String? = null,
        tag: String? = null,
    ) {
        // Only filterType is required. Channel, keyword and tag default to null and are sent as
        // given.
        val requestModel = RequestModel(offset_id = offsetId, filter_type = filterType, channel_id = channelId, keyword = keyWord, tag = tag)
        val disposable = forumRepository.getArticleList(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({ it ->
                it.keyword = keyWord
                articleList.value = it
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 修改文章
    fun patchArticle(
        articleId: String,
        title: String,
        content: String,
        channelId: String?,
        tags: List<String>?,
    ) {
        // Tags are joined with commas the same way as in createArticle, so edits and new posts
        // send the same format.
        val requestModel = RequestModel(
                article_id = articleId,
                title = title,
                content = content,
                channel_id = channelId,
                tags = tags?.joinToString(separator = ","))
        val disposable = forumRepository.patchArticle(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({ it ->
                patchArticle.value = it
                it.meta?.also { bag -> meta.value = bag }
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 刪除貼文
    fun deleteArticle(articleId: String, position: Int?) {
        // The server is told only the article id. The list position is kept locally and returned
        // as dataPosition.
        val requestModel = RequestModel(article_id = articleId)
        val disposable = forumRepository.deleteArticle(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({ it ->
                it.dataPosition = position
                deleteArticle.value = it
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 設置屏蔽文章
    fun hideArticle(articleId: String,
        position: Int?,) {
        // Hiding follows the delete pattern: position comes back as dataPosition and meta is not
        // updated.
        val requestModel = RequestModel(article_id = articleId)
        val disposable = forumRepository.hideArticle(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({ it ->
                it.dataPosition = position
                hideArticle.value = it
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    // 獲取收藏文章
    fun fetchCollectArticles(offsetId: String?) {
        // Results replace collectArticle whole, as with the other paged fetches here.
        val requestModel = RequestModel(offset_id = offsetId)
        val disposable = forumRepository.getCollectArticle(requestModel)
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe({
                collectArticle.value = it
            }) { error: Throwable ->
                errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(error)
            }
        addDisposable(disposable)
    }

    /**
     * A new list is built on every call, so callers may change selection flags without affecting
     * later calls.
     */
    fun buildPostBlocks(context: Context): MutableList<ResultBlockModel> =
        mutableListOf<ResultBlockModel>().apply {
            // The public block, with channelId "1", starts selected and the private block, "2",
            // starts unselected.
            add(ResultBlockModel(context.getString(R.string.hint_post_public), channelId = "1", isSelected = true))
            add(ResultBlockModel(context.getString(R.string.hint_post_private), channelId = "2", isSelected = false))
        }

    /**
     * Reads channel1.json through PublicActivity.readFile and parses it with Gson as a list of
     * ResultBlockModel.
     */
    fun loadChannels(pubAct: PublicActivity, channelId: String?): MutableList<ResultBlockModel> {
        // If Gson returns null, for example on empty input, an empty mutable list is returned
        // instead.
        return (Gson()
            .fromJson<MutableList<ResultBlockModel>>(
                pubAct.readFile("channel1.json"),
                object : TypeToken<List<ResultBlockModel>>() {}.type
            ) ?: mutableListOf()).also {
                if (it.isNotEmpty()) {
                    // map is used only for its side effect and its result is dropped. It marks
                    // each block whose channelId equals the given channelId, where a null
                    // channelId is compared as an empty string.
                    it.map { resultBlockModel: ResultBlockModel ->
                        if (resultBlockModel.channelId == channelId.orEmpty()) {
                            // Selection is only ever set, never cleared. With channelId "2" and
                            // blocks "1", "2", "3", block "2" becomes selected, and any block
                            // already selected in the JSON stays selected.
                            resultBlockModel.isSelected = true
                        }
                    }
                }
            }
    }
}

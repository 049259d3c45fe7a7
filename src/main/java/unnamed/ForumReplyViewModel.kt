/*
 * Pages the replies of one article into ForumMessageDao as a Paging BoundaryCallback. When the
 * paged list is empty, it loads a refreshed first page with the initial filters. When the end is
 * reached, it loads the page after the last item. loadReplies posts RUNNING and calls
 * repository.postReply on an IO thread. On success it tags each item, puts the article first on
 * refresh, and writes the list to the DAO. Because this runs off the main thread, state goes out
 * through postValue. The stored filters are cleared after the first successful response.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumReplyMessageModel
import java.net.HttpURLConnection

class ForumReplyBoundaryCallback(private val repository: ForumReplyRepository,
                                  private var articleId: String,
                                  filterTag: String?,
                                  filterSort: String?,
                                  private val articleDao: ForumMessageDao
) : PagedList.BoundaryCallback<ForumArticleModel>() {

    /**
     * value is sent as sort_type. PREVIEW also updates firstItemId and sends results to
     * cacheReplies instead of saveReplies.
     */
    enum class LoadMode(val value: Int) {
        NEXT(0),
        PREVIEW(1)
    }

    val loadState = MutableLiveData<LoadStatus>()

    /**
     * Receives both non-200 body statuses and thrown errors.
     */
    var errorLiveData = MutableLiveData<ErrorModel>()
        private set

    val articleLiveData = MutableLiveData<ForumArticleModel>()

    // 向下滑動使用
    var lastItemId: String? = null
        private set

    // 向上滑動使用
    var firstItemId: String? = null
        private set

    private var filterTag: String? = filterTag

    private var filterSort: String? = filterSort

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        loadReplies(articleId = articleId, refresh = true, filterTag = filterTag, filterSort = filterSort)
    }

    override fun onItemAtEndLoaded(itemAtEnd: ForumArticleModel) {
        super.onItemAtEndLoaded(itemAtEnd)
        lastItemId = itemAtEnd.id
        // Only the anchor is passed, so these loads run with refresh false, mode NEXT and no
        // filters.
        loadReplies(articleId = articleId, anchorId = itemAtEnd.id)
    }

    //載入回覆
    fun loadReplies(
        articleId: String,
        anchorId: String? = null,
        refresh: Boolean = false,
        mode: Int = LoadMode.NEXT.value,
        sortOrder: String? = null,
        filterTag: String? = null,
        filterSort: String? = null
    ) {

        loadState.postValue(LoadStatus.RUNNING)
        // With an empty articleId no request is made, and loadState stays RUNNING.
        if (articleId.isNotEmpty()) {
            CompositeDisposable().add(
                repository.postReply(RequestModel(offset_id = anchorId, index_reply_id = filterTag, previous_offset_id = sortOrder, sort_type = mode, article_id = articleId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        { model ->

                            onLoadSuccess(refresh, mode, articleId, filterTag, filterSort, model)
                        },
                        {
                            onLoadError(it)
                        }
                    )
            )
        }
    }

    //Request 成功後
    private fun onLoadSuccess(refresh: Boolean, mode: Int, articleId: String, filterTag: String?, filterSort: String?, model: SuccessResponseModel<*>) {

        // Only a body status_code of 200 counts as success. Any other code posts an ErrorModel
        // with that code and message, and loadState is not set to SUCCESS.
        if (model.status_code == HttpURLConnection.HTTP_OK) {

            val articleModel = (model.data as ForumReplyMessageModel?)?.article_content
            val list = (model.data as ForumReplyMessageModel?)?.reply?.toMutableList() ?: mutableListOf()


            list.forEachIndexed { index, forumArticleModel ->

                if (index == 0) {

                    // firstItemId comes from the first reply only on refresh or PREVIEW.
                    // needPreviewLoad is set only on that first item and defaults to false.
                    if (refresh || mode == LoadMode.PREVIEW.value) {
                        firstItemId = forumArticleModel.id
                    }

                    forumArticleModel.needPreviewLoad = (model.data as ForumReplyMessageModel?)?.isPreviewLoad ?: false
                }

                forumArticleModel.offsetId = articleId

                // article type 為 1，reply type 為 2
                forumArticleModel.type = 2

                // Example: with filterTag "r5", filterSort null and refresh true, only reply r5
                // gets true. If filterSort is "x", every reply gets false.
                if (!filterTag.isNullOrEmpty() && refresh) {
                    forumArticleModel.needChangeBackground = forumArticleModel.id == filterTag && filterSort.isNullOrEmpty()
                }
            }

            // The article is added after the loop, so it keeps type 1 at index 0 while every reply
            // has type 2. All items share offsetId = articleId.
            if (refresh && articleModel != null) {
                articleModel.offsetId = articleId
                // article type 為 1，reply type 為 2
                articleModel.type = 1
                articleLiveData.postValue(articleModel)
                list.add(0, articleModel)
            }

            // 清除篩選條件
            this.filterTag = null
            this.filterSort = null

            // An empty list writes nothing, but SUCCESS is still posted.
            if (list.size > 0) {

                // Preview load 資料寫入本地端快取
                if (mode == LoadMode.PREVIEW.value) {
                    cacheReplies(articleId, list)
                } else {
                    saveReplies(list)

                }
            }

            loadState.postValue(LoadStatus.SUCCESS)

        } else {

            errorLiveData.postValue(ErrorModel(model.status_code, errorMessage = model.message))
        }
    }

    private fun onLoadError(e: Throwable) {
        errorLiveData.postValue(ApiErrorMapper.parseError(e))
    }

    //將留言寫入本地端
    fun saveReplies(messages: MutableList<ForumArticleModel>) {

        articleDao.insertAll(messages)
    }

    //前一頁留言寫入本地端
    fun cacheReplies(articleId: String, messages: MutableList<ForumArticleModel>) {

        // Example: cached [c1, c2] and new [n1] insert [n1, c1, c2], so the previous page comes
        // before the stored rows.
        val cache = articleDao.getByOffsetId(articleId).toMutableList()
        cache.addAll(0, messages)
        articleDao.insertAll(cache)
    }

}

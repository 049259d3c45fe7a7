/*
 * Keeps the state for a paged list of replies to one forum article, fed by a local DAO and a
 * ForumReplyBoundaryCallback that loads more replies. fetchForumReplyMessage creates that
 * callback, builds the paged LiveData from the DAO's paging source for the article, and exposes
 * the callback's reply event and load state. Methods that load through the callback do nothing
 * until it has been set, and they pass its first and last item ids as cursors. Update and delete
 * methods change DAO rows on the IO scope. Responses to a reply are stored as a list inside the
 * parent row, which is read, edited and written back whole.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.launch
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

class ForumReplyViewModel2(
    private val repository: ForumReplyRepository,
    val forumArticleDAO: ForumMessageDao
) : LoadingViewModel() {
    var articleLiveData: LiveData<PagedList<ForumArticleModel>>? = null
        private set
    var pager : ForumReplyBoundaryCallback? = null
        private set
    var replyEvent: MutableLiveData<ForumArticleModel> = MutableLiveData()
        private set
    var networkState: LiveData<LoadStatus>? = null
        private set

    /**
     * 建立回文分頁來源並綁定列表、回文事件與網路狀態
     *
     * @param articleId  文章 ID
     */
    fun fetchForumReplyMessage(articleId: String, latestId: String?, firstId: String?) {
        // Each call replaces the pager and the three exposed properties, so observers must read
        // them again afterwards.
        pager = ForumReplyBoundaryCallback(repository, articleId, latestId, firstId, forumArticleDAO)
        ioScope.launch {
            // Stored rows for this article are cleared on the IO scope, while the paged list below
            // is built right away.
            if (forumArticleDAO.countByOffsetId(articleId) > 0) {
                forumArticleDAO.deleteAll()
            }
        }
        articleLiveData = LivePagedListBuilder(forumArticleDAO.getPagingByOffsetId(articleId), PagingConfigHolder.pagingConfig)
            .setBoundaryCallback(pager)
            .build()
        replyEvent = pager?.articleLiveData ?: MutableLiveData()
        networkState = pager?.loadState
    }

    /**
     * 載入使用者指定的回文預覽 (Reply Preview) 資料
     *
     * @param id         主回文 ID (Parent Reply ID)
     * @param offsetId   指定的起始回文 ID，作為載入更多回文預覽的基礎
     */
    fun fetchPreviewReplyData(id: String, offsetId: String) {
        ioScope.launch {
            var lastId: String? = pager?.lastItemId
            var firstId: String? = pager?.firstItemId
            // The preview flag is cleared even when offsetId is empty and nothing is loaded.
            forumArticleDAO.updateNeedPreviewLoad(id,false)
            if (offsetId.isNotEmpty()) {
                pager?.loadReplies(
                    offsetId,
                    lastId,
                    false,
                    ForumReplyBoundaryCallback.LoadMode.PREVIEW.value,
                    firstId
                )
            }
        }
    }
    /**
     * 載入文章最新的回文資料
     * @param articleId 文章 ID
     */
    fun fetchLatestReplyData(articleId: String) {
        ioScope.launch {
            // With no pager or no last item, an empty cursor is passed.
            val loadId: String = pager?.lastItemId ?: ""
            if (articleId.isNotEmpty())
                pager?.loadReplies(articleId, loadId, false)
        }
    }
    fun getReplyResponseData(parentId: String,forumViewModel:ForumViewModel){
        ioScope.launch{
            // The first stored response's id is forwarded, or null when the parent has no
            // responses or no row.
            val replies = forumArticleDAO.getById(parentId)?.replyResponse ?: mutableListOf()
            val firstOrNull=replies.firstOrNull()
            mainScope.launch {
                forumViewModel.fetchReplyResponses(parentId,firstOrNull?.id)
            }
        }
    }
    fun refreshArticleMessage(articleId: String) {
        ioScope.launch {
            // Does nothing if fetchForumReplyMessage has not yet created a pager.
            val currentPager:ForumReplyBoundaryCallback=pager?:return@launch
            val count = forumArticleDAO.countByOffsetId(articleId)
            if (count > 0) {
                forumArticleDAO.deleteAll()
                currentPager.loadReplies(articleId, null, true)
            }
        }
    }
    fun updateArticleData(forumMessageModel: ForumArticleModel) {
        ioScope.launch {
            forumArticleDAO.update(forumMessageModel)
        }
    }

    fun updateArticleReplyNum(articleId: String, replyNum: String) {
        ioScope.launch {
            forumArticleDAO.updateReplyNum(articleId, replyNum)
        }
    }

    fun updatePreviewReplyResponseData(replyId: String, responseReplyId: String?, forumMessage: List<ForumArticleModel>?) {
        ioScope.launch {
            val localUserReplyResponseData  = forumArticleDAO.getById(replyId)?.replyResponse?.toMutableList() ?: mutableListOf()
            // Existing responses are marked as loaded; incoming ones go in front, and distinctBy
            // keeps the first copy. For example, local [a, b] with incoming [b', c] becomes [b',
            // c, a], so incoming versions win.
            localUserReplyResponseData.forEach { it.needPreviewLoad = false }
            // Null or empty input writes nothing, so the preview flags set above are not stored.
            if(forumMessage?.isNotEmpty() == true) {
                localUserReplyResponseData.addAll(0 ,forumMessage)
                val mergeList = localUserReplyResponseData
                    .distinctBy { it.id }
                    .toList()
                forumArticleDAO.updateReplies(replyId,responseReplyId ?: "",mergeList)
            }
        }
    }

    fun updateReplyData(replyId: String, isLike: Boolean, likeSum: String) {
        ioScope.launch {
            forumArticleDAO.updateLike(replyId, isLike, likeSum)
        }
    }

    fun updateReplyResponseData(replyId: String, responseReplyId: String?, forumMessage: List<ForumArticleModel>?) {
        ioScope.launch {
            val localUserReplyResponseData = forumArticleDAO.getById(replyId)?.replyResponse?.toMutableList() ?: mutableListOf()
            if(forumMessage?.isNotEmpty() == true){
                // Incoming responses are appended here, so on a duplicate id the local copy is
                // kept. For example, local [a, b] with incoming [b', c] gives [a, b, c].
                localUserReplyResponseData.addAll(forumMessage)
                val mergeList = localUserReplyResponseData.distinctBy { it.id }.toList()
                forumArticleDAO.updateReplies(replyId,responseReplyId ?: "",mergeList)
            }
        }
    }

    /**
     * 回文回應相關互動：按讚 / 取消按讚 指定回應留言
     *
     * @param parentId   回文留言 ID，其回應列表中包含被按讚的留言
     * @param replyId    回應留言 ID，用於找出被按讚的特定回應留言
     * @param isLike     按讚狀態 (true:按讚, false:取消按讚)
     * @param likeSum    按讚後最新的總讚數
     */
    fun updateResponseLikeData(parentId: String, replyId: String, isLike: Boolean, likeSum: String) {
        ioScope.launch {
            val listReplyResponse = (forumArticleDAO.getById(parentId)?.replyResponse ?: mutableListOf())
            // The matching element is changed in place and the whole list is written back. If no
            // id matches, the list is saved unchanged.
            val updatedData = listReplyResponse.find { it.id == replyId }
            updatedData?.likeNum = likeSum
            updatedData?.isLike = isLike
            forumArticleDAO.updateReplyResponse(parentId,listReplyResponse)
        }
    }

    fun deleteArticleReply(replyId: String) {
        ioScope.launch {
            forumArticleDAO.deleteById(replyId)
        }
    }
    fun deleteResponseData(parentId: String, replyId: String) {
        ioScope.launch {
            // Every response with this id is removed, and the rest are saved in their stored
            // order.
            val responseList = (forumArticleDAO.getById(parentId)?.replyResponse ?: mutableListOf()).filterNot { it.id==replyId }.toList()
            forumArticleDAO.updateReplyResponse(parentId,responseList)
        }
    }
}

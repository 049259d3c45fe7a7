/*
 * Rows are looked up either by their own id or by an offsetId. ForumReplyViewModel2 passes an
 * article id as the offsetId to count, clear and page that article's replies. getPagingByOffsetId
 * feeds LivePagedListBuilder.
 */
package unnamed

import androidx.paging.DataSource
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

/**
 * The forum articles and replies kept on the device (table ForumMessage), read and written by
 * ForumMessageDaoImpl.
 */
interface ForumMessageDao {
    fun countByOffsetId(offsetId: String?): Int

    fun insertAll(forumArticleModels: List<ForumArticleModel>)

    fun getByOffsetId(offsetId: String?): List<ForumArticleModel>

    fun deleteById(id: String?)

    fun updateLike(id: String?, isLike: Boolean, likeNum: String?)

    fun updateReplyResponse(id: String?, res: List<ForumArticleModel>?)

    fun getPagingByOffsetId(offsetId: String?): DataSource.Factory<Int, ForumArticleModel>

    fun getById(id: String?): ForumArticleModel?

    fun deleteAll()

    fun update(articleModel: ForumArticleModel)

    fun updateReplies(id: String?, count: String?, replies: List<ForumArticleModel>?)

    /**
     * ForumReplyViewModel2 sets this to false once a reply's preview has been asked for.
     */
    fun updateNeedPreviewLoad(articleId: String?, needLoad: Boolean)

    fun updateReplyNum(id: String?, num: String?)
}

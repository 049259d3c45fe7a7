/*
 * Groups the callbacks that forum lists and reply screens call on user actions. Methods with empty
 * default bodies are optional. The ten methods without bodies, from onReplyClick on, must be
 * written by every implementer.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel

interface ForumActionListener {
    // click text event
    fun onArticleClicked(article: ForumArticleModel) {}

    // 回復
    fun onReplyAction(article: ForumArticleModel, reportId: String, reportType: String, containerFlag: Int, viewAdapter: ForumReplyAdapter) {}

    // 分享
    fun onArticleShare(article: ForumArticleModel, position: Int, title: String, shortUrl: String, longUrl: String) {}

    // 點讚按钮
    fun onArticleLike(article: ForumArticleModel, position: Int, id: String) {}

    // 收藏
    fun onArticleCollect(article: ForumArticleModel, position: Int) {}

    // 標籤
    fun onTagClicked(tag: ForumTagModel) {}

    // 檢舉
    fun onArticleReport(article: ForumArticleModel, position: Int, id: String) {}

    // 三點點更多
    fun onArticleMore(article: ForumArticleModel, position: Int) {}

    // 刪除
    fun onArticleHide(article: ForumArticleModel, position: Int) {}

    /**
     * Takes no arguments. By default it does nothing.
     */
    fun onRefresh() {}

    // The reply list: called by ForumReplyAdapter and its holders, implemented by ForumReplyMessageActivity.
    fun onReplyClick(article: ForumArticleModel, articlePosition: Int)
    fun onMessageClick()
    fun onLoadSubReply(article: ForumArticleModel, replyId: String, type: String?, subPosition: Int, adapter: ForumReplyAdapter)
    fun onReplyMore(article: ForumArticleModel, articlePosition: Int, type: String?)
    /**
     * title, replyId and replyContent may all be null, so implementers must handle each missing
     * value.
     */
    fun onPreviewSubReply(article: ForumArticleModel, articlePosition: Int, title: String?, replyId: String?, replyContent: String?)
    /**
     * onCollectClick, onLikeClick and onTagClick are separate from onArticleCollect, onArticleLike
     * and onTagClicked. A caller of one never triggers the other.
     */
    fun onCollectClick(dataModel: ForumArticleModel, articlePosition: Int)
    fun onReplyLikeClick(article: ForumArticleModel, articlePosition: Int, title: String?)
    fun onLoadMoreReply(mData: ForumArticleModel)
    fun onLikeClick(dataModel: ForumArticleModel, articlePosition: Int)
    fun onTagClick(forumTagModel: ForumTagModel)
}

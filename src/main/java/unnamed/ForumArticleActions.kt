package unnamed

import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

/**
 * Taps on a forum article row; each carries the article and its position in the list.
 */
interface ForumArticleActions {
    fun onLikeClick(data: ForumArticleModel, position: Int)
    fun onCollectClick(data: ForumArticleModel, position: Int)
    fun onMoreClick(data: ForumArticleModel, position: Int)
    fun onReplyClick(data: ForumArticleModel, position: Int)
}

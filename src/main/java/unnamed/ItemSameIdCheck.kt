/*
 * Treats two forum articles as the same item when their ids are equal.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

internal object ItemSameIdCheck : (ForumArticleModel, ForumArticleModel) -> Boolean {
    override fun invoke(old: ForumArticleModel, new: ForumArticleModel): Boolean {
        return old.id == new.id
    }
}

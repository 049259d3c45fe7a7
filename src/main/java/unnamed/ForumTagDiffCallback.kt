/*
 * Treats two tags as the same item when their id values are equal.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel

val ForumTagDiffCallback: (old: ForumTagModel, model: ForumTagModel) -> Boolean = {
    old,
    model ->
    old.id == model.id
}

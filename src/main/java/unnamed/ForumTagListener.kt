/*
 * A callback through which the chosen ForumTagModel is reported to the implementer.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel

interface ForumTagListener {
    fun onForumTagSelected(forumTag: ForumTagModel)
}

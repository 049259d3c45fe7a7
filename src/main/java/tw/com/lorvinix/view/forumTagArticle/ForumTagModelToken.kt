package tw.com.lorvinix.view.forumTagArticle

import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel
import unnamed.t23

/**
 * Binds ForumTagModel as t23's type argument when parsing the forumTag extra.
 */
class ForumTagModelToken : t23<ForumTagModel>()

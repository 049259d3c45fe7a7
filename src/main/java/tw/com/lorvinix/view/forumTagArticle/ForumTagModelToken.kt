package tw.com.lorvinix.view.forumTagArticle

import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel
import com.google.gson.reflect.TypeToken

/**
 * Binds ForumTagModel as TypeToken's type argument when parsing the forumTag extra.
 */
class ForumTagModelToken : TypeToken<ForumTagModel>()

/*
 * Each pair of methods converts one list field of a forum article to a JSON string and back
 * through one shared Gson instance. A null list and a null string map to each other in both
 * directions.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumContentModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel

/** The list columns of the ForumMessage table, stored as JSON text (NULL for a null list). */
class ForumTypeConverters {
    private val gson = Gson()

    fun socialTagsToJson(tags: List<ForumTagModel>?): String? = tags?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken subclass keeps the element type at run time. Without it, the erased
     * List type would make Gson build maps instead of ForumTagModel objects.
     */
    fun socialTagsFromJson(json: String?): List<ForumTagModel>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<ForumTagModel>>() {}.type) }

    fun replyResponseToJson(replies: List<ForumArticleModel>?): String? = replies?.let { gson.toJson(it) }

    /**
     * Each reply is itself a ForumArticleModel, so nested reply fields are restored as well.
     */
    fun replyResponseFromJson(json: String?): List<ForumArticleModel>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<ForumArticleModel>>() {}.type) }

    fun articleContentItemsToJson(items: List<ForumContentModel>?): String? = items?.let { gson.toJson(it) }

    fun articleContentItemsFromJson(json: String?): List<ForumContentModel>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<ForumContentModel>>() {}.type) }
}

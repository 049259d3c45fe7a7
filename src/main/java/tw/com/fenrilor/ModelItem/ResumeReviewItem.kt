/*
 * Pairs a string with a JSON array and a JSON object, each defaulting to empty.
 */
package tw.com.fenrilor.ModelItem

import org.json.JSONArray
import org.json.JSONObject

data class ResumeReviewItem (
        var str: String = "",
        var jsonArray: JSONArray = JSONArray(),
        var jsonObject: JSONObject = JSONObject()
) {
}

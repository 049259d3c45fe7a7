/*
 * Gson-parsed top button data that carries only an action link string.
 */
package tw.com.lorvinix.model.data.callApiResult.pointStore

import com.google.gson.annotations.SerializedName

data class PointMetaTopBtn(
    @SerializedName("action_link")
    val action_link: String = ""
)

/*
 * Describes one contact filter as parsed by Gson, with each annotated field read from the JSON key
 * named in @SerializedName. Every field is nullable and defaults to null, so keys missing from the
 * JSON leave null values. Gson maps firebaseLogKey by its field name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContactFilterModel(
    @SerializedName("ui_type")
    var uiType: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("key")
    var key: String? = null,

    @SerializedName("value")
    var value: Int? = null,

    @SerializedName("ageStartValue")
    var ageStartValue: String? = null,

    @SerializedName("ageEndValue")
    var ageEndValue: String? = null,

    @SerializedName("contactFilterDetailList")
    var contactFilterDetailList: List<ContactFilterDetailModel>? = null,

    @SerializedName("tips")
    var tips: String? = null,

    var firebaseLogKey: String? = null
) {
    override fun toString(): String {
        return "ContactFilterModel(uiType=$uiType, title=$title, key=$key, value=$value, ageStartValue=$ageStartValue, ageEndValue=$ageEndValue, contactFilterDetailList=$contactFilterDetailList, tips=$tips, firebaseLogKey=$firebaseLogKey)"
    }
}

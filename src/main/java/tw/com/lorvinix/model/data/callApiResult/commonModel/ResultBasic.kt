package tw.com.lorvinix.model.data.callApiResult.commonModel

import com.google.gson.annotations.SerializedName

/**
 * Each alias targets the getter because interface properties have no backing field to annotate.
 * Gson reads fields, so an implementing class names error_msg on its own errorMsg field.
 */
interface ResultBasic {
    @get:SerializedName("type")
    var type: String?

    @get:SerializedName("key")
    var key: String?

    @get:SerializedName("value")
    var value: String?

    @get:SerializedName("error_msg")
    var errorMsg: String?
}

/*
 * One selectable filter option; only key and value get explicit JSON names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContactFilterDetailModel(
    var isSelected: Boolean = false,
    var contentText: String? = null,
    var firebaseLogKey: String? = null,
    @SerializedName(value = "key") var key: String? = null,
    @SerializedName(value = "value") var value: Int? = null
)

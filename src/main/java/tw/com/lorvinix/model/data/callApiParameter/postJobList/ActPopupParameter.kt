/*
 * Carries a popup code and its source, both defaulting to empty strings.
 */
package tw.com.lorvinix.model.data.callApiParameter.postJobList

data class ActPopupParameter(
    val code: String = "",
    val popupFrom: String = ""
)

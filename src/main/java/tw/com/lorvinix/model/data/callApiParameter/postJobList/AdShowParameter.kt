/*
 * Holds an ad position and app version, each empty unless supplied.
 */
package tw.com.lorvinix.model.data.callApiParameter.postJobList

data class AdShowParameter(
    val position: String = "", /* 位置 */
    val appVersion: String = "" /* APP版本 */
)

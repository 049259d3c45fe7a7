/*
 * Published has code 1 and UnPublished code 0, so neither constant's ordinal equals its code.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class PublishStatus(val code: Int) {
    Published(1), // 已發布
    UnPublished(0) // 未發布
}

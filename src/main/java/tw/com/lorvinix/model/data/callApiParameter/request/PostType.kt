/*
 * Maps the two post kinds to the integer codes 1 and 2.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class PostType(val code: Int) {
    PART_TIME(1), // 兼職工讀生
    MISSION(2) // 解憂任務
}

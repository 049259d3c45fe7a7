package tw.com.lorvinix.model.data.callApiParameter.request

/**
 * Status codes are Strings "1" to "5" in declaration order.
 */
enum class GroupStatus(val code: String) {
    Normal("1"), // 正常
    Suspension("2"), // 暫停
    Block("3"), // 凍結
    Close("4"), // 關閉
    Delete("5") // 刪除
}

package tw.com.lorvinix.model.data.callApiParameter.request

// 審核狀態
enum class AuditStatusType(val code: String) {
    /**
     * Codes are Strings "1" to "4", so comparing against Int values never matches.
     */
    AuditUnreviewed("1"), // 未審核
    AuditReviewing("2"), // 審核中
    AuditPassed("3"), // 已審核
    AuditFail("4") // 審核失敗
}

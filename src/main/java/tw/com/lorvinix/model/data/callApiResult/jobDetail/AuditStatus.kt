/*
 * Pairs each audit state with the string code held in type.
 */
package tw.com.lorvinix.model.data.callApiResult.jobDetail

enum class AuditStatus(val type: String) {
    REVIEWING("1"),
    PASSED("2"),
    FAIL("3")
}

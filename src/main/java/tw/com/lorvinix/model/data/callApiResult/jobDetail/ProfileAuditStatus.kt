/*
 * Pairs each profile audit state with a string code; REVIEWING is "2" here but "1" in AuditStatus.
 */
package tw.com.lorvinix.model.data.callApiResult.jobDetail

enum class ProfileAuditStatus(val type: String) {
    UNREVIEW("1"),
    REVIEWING("2"),
    PASSED("3"),
    FAIL("4")
}

/*
 * Two verification outcomes as string codes: "1" failure, "2" success.
 */
package tw.com.lorvinix.utils

enum class VerifyStatus(val value: String) {
    VerifyFailure("1"),
    VerifySuccess("2");
}

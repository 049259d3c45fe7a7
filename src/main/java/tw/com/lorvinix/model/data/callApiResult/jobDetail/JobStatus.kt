/*
 * Pairs each job state with a string code, from "0" to "3".
 */
package tw.com.lorvinix.model.data.callApiResult.jobDetail

enum class JobStatus(val type: String) {
    DRAFT("0"),
    OPEN("1"),
    CLOSE("2"),
    DELETE("3")
}

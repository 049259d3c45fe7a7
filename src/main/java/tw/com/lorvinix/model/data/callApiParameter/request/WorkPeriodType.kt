/*
 * Assigns string codes to four work periods, with EARLY_MORNING as "4" after NIGHT.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class WorkPeriodType(val code: String) {
    MORNING(      "1"),
    MIDDLE(       "2"),
    NIGHT(        "3"),
    EARLY_MORNING("4"),
}

/*
 * Pairs each salary kind with a string code, "1" daily and "2" monthly.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class SalaryType(val code: String) {
    DailySalary("1"),
    MonthSalary("2"),
}

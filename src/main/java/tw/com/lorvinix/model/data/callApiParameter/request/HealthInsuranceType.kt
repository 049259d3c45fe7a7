/*
 * Maps the three health insurance states to the string codes "0", "1" and "2".
 */
package tw.com.lorvinix.model.data.callApiParameter.request

/**
 * 健保狀態
 */
enum class HealthInsuranceType(val code: String) {
    NoInsurance("0"),
    HaveInsurance("1"),
    InitInsurance("2")
}

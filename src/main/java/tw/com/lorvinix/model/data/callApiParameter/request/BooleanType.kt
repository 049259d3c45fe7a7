/*
 * Represents a yes/no flag as integer codes, NO 0 and YES 1.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class BooleanType(val code: Int) {
    NO(0),
    YES(1)
}

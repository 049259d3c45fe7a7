/*
 * Lists six text field input kinds; unlike the other enums here, they carry no code.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class EditTextInputType {
    TEXT,
    NUMBER,
    URI,
    PHONE,
    EMAIL,
    PASSWORD
}

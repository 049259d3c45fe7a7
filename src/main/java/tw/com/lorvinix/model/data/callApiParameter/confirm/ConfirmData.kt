/*
 * Holds one mutable type string, empty unless the caller sets it.
 */
package tw.com.lorvinix.model.data.callApiParameter.confirm

data class ConfirmData (
    var type : String = ""
)

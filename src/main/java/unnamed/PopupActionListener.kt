/*
 * Callbacks a popup raises on selection by position, confirmation and dismissal.
 */
package unnamed

interface PopupActionListener {
    fun onSelect(position: Int)
    fun onConfirm()
    fun onDismiss()
}

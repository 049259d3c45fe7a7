package unnamed

/**
 * The confirm button of a popup (PopupDialog, DialogHelper's guide and notice dialogs).
 */
fun interface ButtonAction {
    fun onConfirm()
}

package unnamed

/**
 * The confirm button of a popup (PopupDialog, DialogHelper's guide and notice dialogs).
 */
interface ButtonAction {
    fun onConfirm()
}

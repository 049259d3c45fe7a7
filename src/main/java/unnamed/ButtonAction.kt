package unnamed

/** The action a popup's button runs. */
interface ButtonAction {
    fun onConfirm()
}

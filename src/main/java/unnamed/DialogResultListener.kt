package unnamed

/** What a dialog hands back to its opener: a switch turned on or off, a chosen state, a typed text. */
interface DialogResultListener {
    fun onToggleResult(enabled: Boolean)
    fun onStateResult(state: Int)
    fun onTextResult(confirmCode: String)
}

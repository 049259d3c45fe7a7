package unnamed

/**
 * Asked to show the safety-report popup with the given text.
 */
interface RepayPeaceCallback {
    fun repayPeacePopup(message: String)
}

/*
 * Callbacks for a position change and for back, retry and clear actions.
 */
package unnamed

interface ItemActionListener {
    fun onPositionChanged(position: Int)
    fun onBack()
    fun onRetry()
    fun onClear()
}

package unnamed

/**
 * Told how the number of chosen filter options changed: +1 when one is chosen, -1 when one is
 * cleared.
 */
interface SelectionCallback {
    fun onSelectionChanged(count: Int)
}

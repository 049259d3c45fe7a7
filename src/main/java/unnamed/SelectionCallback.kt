package unnamed

/**
 * Told how the number of chosen filter options changed: +1 for one more, -1 for one fewer. The
 * receiver keeps the running count. The contact filter rows report through onSelectionCountChanged
 * and the job feature picker through updateSelectedCount; each host overrides the one it shows.
 */
interface SelectionCallback {
    fun onSelectionCountChanged(i: Int) {}
    fun updateSelectedCount(number: Int) {}
}

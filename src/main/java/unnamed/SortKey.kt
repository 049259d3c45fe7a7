package unnamed

/**
 * The key SortedItem orders items by: an item whose key has the lower value is of lower priority.
 */
interface SortKey<T> {
    val value: Long
}

package unnamed

/**
 * An item that can be ordered by its sort key.
 */
abstract class SortedItem {
    /**
     * Returns the sort key of the item.
     */
    abstract val sortKey: SortKey<*>?

    /**
     * Transforms the value.
     *
     * @param value Value to be transformed.
     */
    abstract fun transform(value: Any?): Any?

    /**
     * Returns whether the sort key of this item is lower priority than given [other]
     */
    fun isLowerPriority(other: SortedItem): Boolean {
        // Read once into a local, so the same key is used for both the null check and the
        // comparison.
        val m = sortKey
        return m != null && other.sortKey?.let {
            // True only when both keys are non-null and this value is strictly lower. Equal values
            // give false.
            m.value < it.value
        } == true
    }

    override fun toString(): String = "${getClassName()}@${identityHashHex()}"
}

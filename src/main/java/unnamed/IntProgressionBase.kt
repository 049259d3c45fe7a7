package unnamed

/**
 * Base of IntRange: first and last of a progression from start towards endInclusive by step.
 */
open class IntProgressionBase(start: Int, endInclusive: Int, step: Int) {
    val first: Int = start

    val last: Int = getProgressionLastElement(start, endInclusive, step)

    open fun isEmpty(): Boolean = first > last
}

package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val end = last

    /**
     * Empty when the step points away from last, e.g. first 5, last 1, step 2.
     */
    private var hasRemaining = if (step > 0) first <= last else first >= last
    /**
     * last must equal first plus a whole number of steps; with first 1, last 7, step 3 this yields
     * 1, 4, 7.
     */
    private var next = if (hasRemaining) first else end

    override fun hasNext(): Boolean = hasRemaining

    override fun nextInt(): Int {
        val value = next
        // Emits last once; the next call throws.
        if (value == end) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value
    }
}

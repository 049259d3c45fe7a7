/*
 * Wraps a sequence so it can be iterated only once. The first iterator() call atomically takes the
 * source, and every later call throws IllegalStateException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null)
        if (sequence != null) {
            return sequence.iterator()
        } else {
            error("This sequence can be consumed only once.")
        }
    }
}

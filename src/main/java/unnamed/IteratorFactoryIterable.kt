/*
 * Yields IndexedValue items, wrapping a new iterator from the factory on every pass.
 */
package unnamed

class IteratorFactoryIterable<T> (
    private val iteratorFactory: () -> Iterator<T>
) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> {
        return IndexedIterator(iteratorFactory())
    }
}

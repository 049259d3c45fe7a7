package unnamed

/**
 * Iterator over Int whose subclasses supply nextInt.
 */
abstract class IntIteratorBase : Iterator<Int> {
    /** Returns the next element in the iteration. */
    abstract fun nextInt(): Int
    /**
     * Final, so next always goes through nextInt.
     */
    override final fun next() = nextInt()
}

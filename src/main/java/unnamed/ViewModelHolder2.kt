package unnamed

/**
 * Base of the random-number sources (RandomSourceBase): a bounded and a full-range next int.
 */
abstract class ViewModelHolder2 {
    abstract fun nextIntBounded(bound: Int): Int

    abstract fun nextInt2(): Int
}

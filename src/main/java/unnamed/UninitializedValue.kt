package unnamed

/**
 * Marks a lazy value that has not been computed yet (LazyValue2, UnsafeLazyImpl).
 */
internal object UninitializedValue

package unnamed

/**
 * Supplies a value of type R each time getValue is called.
 */
interface ValueProvider<R> : FunctionBase2<R> {
    fun getValue(): R
}

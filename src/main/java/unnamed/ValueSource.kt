package unnamed

/**
 * A source of values of type T: ValueHolder2 (a property) and ValueObserver build on it.
 */
interface ValueSource<T>

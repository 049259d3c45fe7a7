/*
 * Reads and writes a value through a receiver and a ValueHolder2, in the shape of a property
 * delegate.
 */
package unnamed

internal interface ValueAccessor<T, V> {
    operator fun get(thisRef: T, property: ValueHolder2<*>): V
    operator fun set(thisRef: T, property: ValueHolder2<*>, value: V)
}

/*
 * Combines DataSource and ValueHolder2 into one interface that shares the value type V.
 */
package unnamed

interface ParameterizedMarker<T, V> : DataSource<T, V>, ValueHolder2<V>

/*
 * Maps a receiver T to a value V and exposes an Editor.
 */
package unnamed

interface DataSource<T, V> : ValueHolder2<V>, Function1<T, V> {
    val editor: Editor<T, V>

    fun get(receiver: T): V

    interface Editor<T, V> : ValueGetter, Function<V>, Function1<T, V>
}

/*
 * Map helpers that size a capacity for a 0.75 load factor and build single-entry immutable maps.
 */
package unnamed

import java.util.Collections

fun expandedCapacity(oldCapacity: Int): Int = when {
    // A negative value is returned unchanged. For example, 12 becomes 12 / 0.75 + 1, which is 17.
    oldCapacity < 0 -> oldCapacity
    oldCapacity < 3 -> oldCapacity + 1
    // keeps the expected size below a 0.75 load factor
    oldCapacity < 1073741824 -> (oldCapacity / 0.75F + 1.0F).toInt()
    else -> Integer.MAX_VALUE
}
fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> =
    Collections.singletonMap(pair.first, pair.second)
fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> =
        with(entries.iterator().next()) { Collections.singletonMap(key, value) }

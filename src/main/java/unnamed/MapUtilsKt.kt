/*
 * Looks up a key and throws NoSuchElementException only when the key is absent; a stored null
 * value is returned as is.
 */
package unnamed

public fun <K, V> Map<K, V>.getOrThrowDefault(key: K): V {
    if (this is LookupMap<K, V>) return fetch(key)
    val value = get(key)
    // 值為 null 時，只有在 key 不存在的情況下才拋出例外
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    @Suppress("UNCHECKED_CAST")
    return value as V
}

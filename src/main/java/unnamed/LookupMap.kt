package unnamed

/**
 * A [Map] with an additional lookup method.
 *
 * @param Key the type of the keys.
 * @param Value the type of the values.
 */
interface LookupMap<Key, Value> : Map<Key, Value> {
    /**
     * Looks up the value for the given key.
     *
     * @param key the key to look up.
     * @return the value for the given key.
     */
    fun fetch(key: Key): Value
}

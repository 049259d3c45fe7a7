/*
 * Wraps a string-keyed map that callers fill through the indexing operator.
 */
package unnamed

data class Properties(
    private val data: MutableMap<String, Any> = PlatformTools.createMap()
) {
    operator fun <T> set(key: String, o: T): Unit {
        data[key] = o as Any
    }
}

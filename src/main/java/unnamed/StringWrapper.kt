/*
 * Wraps a string so that toString returns exactly that string.
 */
package unnamed

class StringWrapper(private val value: String) {
    override fun toString(): String {
        return value
    }
}

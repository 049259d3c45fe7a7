/*
 * Exposes a fixed integer default through a read-only companion getter.
 */
package unnamed

interface Constants {
    companion object Config {
        private val DEFAULT_VALUE = 70

        val defaultValue: Int
            get() = DEFAULT_VALUE
    }
}

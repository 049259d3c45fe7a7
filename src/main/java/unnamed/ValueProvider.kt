/*
 * A Kotlin Function whose value is fetched with getValue.
 */
package unnamed

interface ValueProvider<R> : Function<R> {
    fun getValue(): R
}

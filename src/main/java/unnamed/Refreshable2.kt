/*
 * Single-method interface, so a lambda can supply the refresh action.
 */
package unnamed

fun interface Refreshable2 {
    fun refresh()
}

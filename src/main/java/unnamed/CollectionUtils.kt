/*
 * Java-backed helpers: copyToArrayOfAny returns the same array for varargs already typed
 * Array<Any?>, otherwise a copy.
 */
package unnamed

import java.util.Arrays

public fun <T> Array<out T>.copyToArrayOfAny(isVarargs: Boolean): Array<Any?> =
    if (isVarargs && this.javaClass == Array<Any?>::class.java)
        this as Array<Any?>
    else
        Arrays.copyOf(this, this.size, Array<Any?>::class.java)

public fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

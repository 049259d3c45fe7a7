/*
 * Wraps Collections.singleton, which gives an immutable one-element set.
 */
package unnamed

public fun <T> singleton(element: T): Set<T> = java.util.Collections.singleton(element)

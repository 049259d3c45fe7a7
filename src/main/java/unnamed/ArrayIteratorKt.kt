/*
 * Wraps the given array in an ArrayIterator exposed as Iterator.
 */
package unnamed

internal fun <T> iteratorImpl(array: Array<T>): Iterator<T> = ArrayIterator<T>(array)

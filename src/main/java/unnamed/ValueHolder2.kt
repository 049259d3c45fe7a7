/*
 * Generic interface adding nothing beyond ValueSource for the same type.
 */
package unnamed

interface ValueHolder2<T> : ValueSource<T>

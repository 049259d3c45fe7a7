/*
 * Observer receiving values or an error, each returning a Boolean result.
 */
package unnamed

internal interface ValueObserver<T> : ValueSource<T> {

	fun onNext(value: T): Boolean

	fun onError(error: Throwable): Boolean
}

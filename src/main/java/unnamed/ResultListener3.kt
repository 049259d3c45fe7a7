/*
 * Single-method callback delivering a ListenerResult, which Kotlin can supply as a lambda.
 */
package unnamed

public fun interface ResultListener3 {
    public fun onResult(result: ListenerResult)
}

/*
 * Declares a coroutine context element under its own companion key. It answers lookups and
 * removals both for that key and for polymorphic keys, and leaves intercepting and releasing
 * continuations to implementers.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal interface ContinuationInterceptorElement : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ContinuationInterceptorElement>

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // A polymorphic key matches when this element's key is one of its sub keys
        if (key is PolymorphicKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (key === Key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is PolymorphicKey<*, *>) {
            // Removal by a polymorphic key needs both a sub-key match and a successful cast;
            // otherwise this element stays in the context.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        // Removing this single element leaves an empty context.
        return if (key === Key) EmptyCoroutineContext else this
    }

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)
}

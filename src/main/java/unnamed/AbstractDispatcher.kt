/*
 * Acts as a coroutine continuation interceptor that subclasses turn into a dispatcher by
 * implementing dispatch. It registers under the ContinuationInterceptor key, so installing it
 * replaces any other interceptor in a context. Each continuation it intercepts is wrapped in a
 * DispatchedContinuation that holds this dispatcher, and the same wrapper is expected back on
 * release.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class AbstractDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    abstract fun dispatch(context: CoroutineContext, block: Runnable)


    /**
     * Returns true unless overridden; subclasses can return false to let a block run without a
     * dispatch.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = true


    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * The cast holds only for continuations that came from interceptContinuation above; any other
     * continuation makes it throw.
     */
    override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).reusableCancellableContinuation?.release()
    }

    override fun toString(): String = "${getClassName()}@${identityHashHex()}"

    /**
     * Lets context[DispatcherKey] return the ContinuationInterceptor element only when it is an
     * AbstractDispatcher, and null otherwise.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object DispatcherKey :
        AbstractCoroutineContextKey<ContinuationInterceptor, AbstractDispatcher>(
            ContinuationInterceptor,
            { it as? AbstractDispatcher })
}

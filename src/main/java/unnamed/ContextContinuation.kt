/*
 * A continuation that keeps a fixed coroutine context and caches its intercepted form.
 * getIntercepted asks the context's ContinuationInterceptor once and caches the result, or this
 * object if no interceptor is present. releaseIntercepted hands the cached continuation back and
 * leaves CompletedContinuation in its place.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class ContextContinuation(
    continuation: Continuation<Any?>?,
    private val savedContext: CoroutineContext?
) : BaseContinuation(continuation) {
    /**
     * Takes the context from the wrapped continuation, so a null continuation leaves the context
     * null.
     */
    constructor(continuation: Continuation<Any?>?) : this(continuation, continuation?.context)

    /**
     * Throws NullPointerException when no context was saved.
     */
    public override val context: CoroutineContext
        get() = savedContext!!

    @JvmField
    @Transient
    public var intercepted: Continuation<Any?>? = null

    public override fun releaseIntercepted() {
        val intercepted = this.intercepted
        // Nothing is released when nothing was intercepted, or when interception returned this
        // object.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }

    /**
     * Later calls return the cached value without asking the interceptor again.
     */
    fun getIntercepted(): Continuation<Any?> = intercepted ?: (context[ContinuationInterceptor]
        ?.interceptContinuation(this) ?: this)
        .also { intercepted = it }
}

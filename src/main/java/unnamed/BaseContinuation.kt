package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend function's state machine (ContextContinuation, RestrictedSuspensionCoroutine): each resume
 * runs invokeSuspend; once it no longer suspends, the intercepted continuation is released and the
 * completion is resumed with the outcome.
 */
abstract class BaseContinuation(private val completion: Continuation<Any?>?) : Continuation<Any?> {
    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    protected open fun releaseIntercepted() {}

    final override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result) }
        if (outcome.getOrNull() === COROUTINE_SUSPENDED) return
        releaseIntercepted()
        completion!!.resumeWith(outcome)
    }

    /** Holds the place of a released intercepted continuation; it can't be resumed. */
    object CompletedContinuation : Continuation<Any?> {
        override val context: CoroutineContext
            get() = error("This continuation is already complete")

        override fun resumeWith(result: Result<Any?>) = error("This continuation is already complete")
    }
}

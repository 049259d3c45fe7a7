package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation that a dispatcher wraps around another (AbstractDispatcher): it resumes
 * [continuation] on [dispatcher], or in place when the dispatcher needs no dispatch.
 */
internal class DispatchedContinuation<in T>(
    @JvmField val dispatcher: AbstractDispatcher,
    @JvmField val continuation: Continuation<T>
) : Continuation<T> {
    override val context: CoroutineContext get() = continuation.context

    /** The reusable cancellable continuation claimed on this one, if any; released with it. */
    @JvmField
    @Volatile
    var reusableCancellableContinuation: Releasable? = null

    override fun resumeWith(result: Result<T>) {
        if (dispatcher.isDispatchNeeded(context)) dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        else continuation.resumeWith(result)
    }

    override fun toString(): String = "DispatchedContinuation[$dispatcher, ${continuation.toStringSafe()}]"
}

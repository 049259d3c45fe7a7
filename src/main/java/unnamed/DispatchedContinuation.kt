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
) : DispatchedTask<T>(-1), Continuation<T> {
    override val context: CoroutineContext get() = continuation.context

    override val delegate: Continuation<T> get() = this

    /** The state a dispatched resume hands to [run]; taken once. */
    @JvmField
    var _state: Any? = null

    /** The thread-context elements of the context, counted once (updateThreadContext). */
    @JvmField
    val countOrElement: Any = continuation.context.computeInitialState()

    /** The reusable cancellable continuation claimed on this one, if any; released with it. */
    @JvmField
    @Volatile
    var reusableCancellableContinuation: Releasable? = null

    override fun takeState(): Any? {
        val state = _state
        _state = null
        return state
    }

    override fun resumeWith(result: Result<T>) {
        if (dispatcher.isDispatchNeeded(context)) {
            // The state is stored before dispatching because run() takes it.
            _state = result.getOrElse { HandledFailure(it) }
            resumeMode = 0
            dispatcher.dispatch(context, this)
        } else continuation.resumeWith(result)
    }

    /** A result cancelled before it was handed on runs the cancellation handler it was stored with. */
    fun handleException(state: Any?, cause: Throwable) {
        if (state is CompletedWithCancellation) state.onCancellation(cause)
    }

    override fun toString(): String = "DispatchedContinuation[$dispatcher, ${continuation.toStringSafe()}]"
}

/*
 * A coroutine base that is also its own job and continuation. Resuming it turns the Result into a
 * completion state, and onCompletionInternal routes that state to onException or onValue for
 * subclasses to override. Before its block starts, it attaches to the job in the caller's context.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart

internal abstract class CancellableCoroutine<in T>(
    /**
     * Context the coroutine was created with; the job it holds becomes this coroutine's parent.
     */
    @JvmField
    internal val callerContext: ExecutionContext,
    active: Boolean
) : JobBase(active), Continuation2<T>, ContextOwner {
    /**
     * Code inside the coroutine sees the caller's context with this coroutine added to it.
     */
    final override val context: ExecutionContext = callerContext + this

    override val coroutineContext: ExecutionContext get() = context

    override fun nameString(): String =
        "${DebugStrings.getClassName(this)} was cancelled"

    override fun stateString(): String = when (val name = context.coroutineName) {
        null -> super.stateString()
        else -> "\"$name\":${super.stateString()}"
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCompletionInternal(state: Any?) {
        // A FailedCompletion state carries the cause and whether it was handled. Any other state
        // is taken as the successful value of type T.
        when (state) {
            is FailedCompletion -> onException(state.cause, state.handled)
            else -> onValue(state as T)
        }
    }

    open fun onException(cause: Throwable, handled: Boolean) {}

    open fun onValue(value: T) {}

    final override fun resumeWith(result: Result<T>) {
        val state = makeCompletion(result.wrapResult())
        // A RETRY state means no final state was reached, so nothing is resumed.
        if (state === RETRY) return
        completeWith(state)
    }

    open fun completeWith(state: Any?) {
        resume(state)
    }

    open fun onCancellation() {}

    final override fun onCancelComplete() {
        onCancellation()
    }

    override val isActive: Boolean
        get() = super.isActive

    final override fun onUnhandledException(e: Throwable) {
        handleCoroutineException(context, e)
    }

    fun checkParentJob() {
        // Attaches this coroutine to the job found in the caller's context
        initParentJob(callerContext[JobElement])
    }

    /**
     * checkParentJob must run before start, so the parent link exists before the block can run or
     * finish.
     */
    fun <R> runBlock(start: CoroutineStart, receiver: R, block: (R, Continuation2<T>) -> Any?) {
        checkParentJob()
        start(block, receiver, this)
    }
}

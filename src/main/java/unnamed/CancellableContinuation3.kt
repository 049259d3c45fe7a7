/*
 * Scoped coroutine that completes by handing its result, after unwrapResult, to a wrapped
 * continuation. resume dispatches through the continuation's interceptor, while completeWith
 * resumes it directly. As a stack frame it reports the wrapped continuation as caller and gives no
 * trace element of its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class CancellableContinuation3<in T>(
    context: CoroutineContext,
    @JvmField
    val continuation: Continuation<T>
) : BaseCoroutine<T>(context, true), CoroutineStackFrame {

    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame
    final override val isScopedCoroutine: Boolean
        get() = true

    final override fun getStackTraceElement(): StackTraceElement? = null

    // hands the result to the continuation through its interceptor
    override fun resume(value: Any?) {
        continuation.intercepted().dispatchResume(unwrapResult(value, continuation))
    }

    override fun completeWith(result: Any?) {
        continuation.resumeWith(unwrapResult(result, continuation))
    }
}

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

/**
 * A coroutine attached to the job of [context] (CancellableContinuation3, ChannelActor); it is its
 * own scope ([dataSource]). [completeWith] gets the state a resume of the coroutine leaves and,
 * unless overridden, hands it on to [resume], which also gets the final state of any completion.
 */
abstract class BaseCoroutine<in T>(context: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(context, true, active), Supplier2 {
    override val dataSource: CoroutineContext get() = coroutineContext

    protected open fun resume(value: Any?) {}

    protected open fun completeWith(result: Any?) = resume(result)

    final override fun afterCompletion(state: Any?) = resume(state)

    final override fun afterResume(state: Any?) = completeWith(state)
}

package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * A list node attached to [job] that is invoked with the cause when the job completes
 * (BaseItemNode, ErrorResumeHandler).
 */
abstract class CancellableContinuationBase<out J : Job>(@JvmField val job: J) :
    LockFreeLinkedListNode(), (Throwable?) -> Unit {

    open fun handleException(exception: Throwable?) {}
}

/*
 * Continuation base that runs only in EmptyCoroutineContext: it rejects a completion with any
 * other context and reports an empty context itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 受限制中斷的協程基底，只允許 EmptyCoroutineContext
 */
abstract class RestrictedSuspensionCoroutine(completion: Continuation<Any?>?) : BaseContinuation(completion) {

    init {
        // A null completion skips the check; the comparison is by identity.
        if (completion != null)
            require(completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}

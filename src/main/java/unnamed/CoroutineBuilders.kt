/*
 * Two coroutine builders: launchCoroutine starts a job in a scope and returns it at once, while
 * runWithContext suspends the caller until a block has run in the caller's context merged with the
 * given one. runWithContext picks one of three paths by comparing the merged context with the
 * caller's: identical, same interceptor, or a different interceptor.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun launchCoroutine(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = newCoroutineContext(scope, context)
    // Lazy starts get a ChannelActor and every other start mode a DispatchedCoroutine; both are
    // then started by runBlock with the chosen mode.
    val coroutine = if (start.isLazy) {
        ChannelActor(newContext, block)
    } else {
        DispatchedCoroutine(newContext, true)
    }

    coroutine.runBlock(start, coroutine, block)
    return coroutine
}

internal suspend fun <T> runWithContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldContext = continuation.context
    val newContext = oldContext + context
    // This check runs on the merged context before any of the three paths starts the block.
    newContext.checkCompletion()
    if (newContext === oldContext) {
        // Unchanged context: run the block directly in a scoped coroutine
        val coroutine = ScopeCoroutine(newContext, continuation)
        return@suspendCoroutineUninterceptedOrReturn coroutine.startUndispatchedOrReturn(coroutine, block)
    }
    if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
        // Same interceptor: run undispatched with the thread context switched
        val coroutine = UndispatchedCoroutine(newContext, continuation)
        // Thread context elements are installed only for the undispatched start and restored in
        // the finally, even when the block throws.
        val oldValue = updateThreadContext(newContext, null)
        try {
            return@suspendCoroutineUninterceptedOrReturn coroutine.startUndispatchedOrReturn(coroutine, block)
        } finally {
            restoreThreadContext(newContext, oldValue)
        }
    }
    // Different interceptor: the block is started cancellable and getResult supplies what this
    // suspension returns.
    val coroutine = ContextSwitchCoroutine(newContext, continuation)
    coroutine.initParentJob()
    block.startCoroutineCancellable(coroutine, coroutine)
    coroutine.getResult()
}

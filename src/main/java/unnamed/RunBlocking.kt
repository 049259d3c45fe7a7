/*
 * Runs a suspending block on the calling thread, blocks until it finishes and returns its result.
 * It picks an event loop from the context or the thread, builds the coroutine context, starts a
 * BlockingCoroutine and joins it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart

fun <T> runBlocking(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend ScopeOwner.() -> T
): T {

    val currentThread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptorElement]

    val eventLoop: CoroutineContext2?
    val newContext: CoroutineContext

    // Without an interceptor, the thread-local event loop is fetched or created and added to the
    // context.
    if (contextInterceptor == null) {
        eventLoop = ThreadLocalContext.getOrCreate()
        newContext = newCoroutineContext(IoDispatcherProvider, context + eventLoop)
    } else {
        // Reuse the interceptor when it is an event loop, else the thread's current one if any
        eventLoop = (contextInterceptor as? CoroutineContext2)?.takeIf { it.isEventLoop() }
            ?: ThreadLocalContext.get()
        newContext = newCoroutineContext(IoDispatcherProvider, context)
    }

    // eventLoop may be null here, when the given interceptor is not an event loop and the thread
    // has none.
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.runBlock(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine.joinBlocking()
}

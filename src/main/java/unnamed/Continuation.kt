/*
 * Pass-through hooks: the continuation is returned unchanged, and both probe functions do nothing.
 */
package unnamed

import kotlin.coroutines.Continuation

internal fun <T> unwrapContinuation(completion: Continuation<T>): Continuation<T> = completion

internal fun probeCoroutineSuspended(frame: Continuation<*>) {}

internal fun probeCoroutineResumed(frame: Continuation<*>) {}

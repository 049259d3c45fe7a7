package unnamed

import kotlin.coroutines.Continuation as IContinuation

/**
 * These probes do nothing; unwrapContinuation returns its argument unchanged.
 */
internal fun <T> unwrapContinuation(completion: IContinuation<T>): IContinuation<T> = completion

internal fun probeCoroutineSuspended(frame: IContinuation<*>) {}

internal fun probeCoroutineResumed(frame: IContinuation<*>) {}

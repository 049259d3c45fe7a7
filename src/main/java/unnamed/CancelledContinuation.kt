/*
 * Records a cancellation as a HandledFailure. When no cause is given, it uses a
 * CancellationException that names the continuation. A one-shot resumed flag lets exactly one
 * caller of tryResume win. That happens through an atomic compare-and-set from 0 to 1, so every
 * later call returns false.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

class CancelledContinuation(
    continuation: Continuation<*>?, cause: Throwable?, handled: Boolean
) : HandledFailure(
    (cause ?: CancellationException("Continuation $continuation was cancelled normally")), handled
) {
    @JvmField
    @Volatile
    var _resumed = 0 // zero -- not resumed yet, non-zero -- resumed

    fun tryResume(): Boolean =
        RESUMED_UPDATER.compareAndSet(this, 0, 1)

    companion object {
        @JvmField
        val RESUMED_UPDATER: AtomicIntegerFieldUpdater<CancelledContinuation> = AtomicIntegerFieldUpdater.newUpdater(
            CancelledContinuation::class.java, "_resumed"
        )
    }
}

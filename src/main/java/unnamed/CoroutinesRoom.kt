/*
 * Runs a Room callable from a coroutine. If the database is open and already in a transaction, the
 * callable runs in place. Otherwise the work moves to a dispatcher: the transaction element's
 * dispatcher in the coroutine context, or else the database's transaction or query dispatcher. The
 * overload that takes a CancellationSignal launches the work as a separate job and ties coroutine
 * cancellation to that signal and job; the other overload uses withContext.
 */
package unnamed

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.JELLY_BEAN
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class CoroutinesRoom private constructor() {

    companion object {

        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            signal: CancellationSignal,
            callable: Callable<R>
        ): R {
            // Runs the callable on the current thread, inside the transaction that is already
            // open, rather than switching dispatchers.
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }

            // A transaction element already in the caller's context takes precedence over the
            // inTransaction flag.
            val dispatcher = coroutineContext[TransactionElement]?.transactionDispatcher ?: run {
                if (inTransaction) db.transactionDispatcher else db.queryDispatcher
            }

            return suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(dispatcher) {
                    try {
                        continuation.resume(callable.call())
                    } catch (ex: Throwable) {
                        continuation.resumeWithException(ex)
                    }
                }
                // Cancelling the caller cancels the signal, on API levels that have it, and the
                // launched job.
                continuation.invokeOnCancellation {
                    if (SDK_INT >= JELLY_BEAN) {
                        signal.cancel()
                    }
                    job.cancel()
                }
            }
        }

        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            callable: Callable<R>
        ): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }

            val dispatcher = coroutineContext[TransactionElement]?.transactionDispatcher ?: run {
                if (inTransaction) db.transactionDispatcher else db.queryDispatcher
            }
            return withContext(dispatcher) {
                callable.call()
            }
        }
    }
}

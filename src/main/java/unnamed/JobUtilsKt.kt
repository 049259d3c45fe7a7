/*
 * Creates a completable job backed by TopLevelNode under an optional parent, and cancels whatever
 * Job a context holds, doing nothing when there is none.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

fun createJob(parent: Job? = null): CompletableJob {
    return TopLevelNode(parent)
}

fun cancelCoroutine(context: CoroutineContext, cause: CancellationException? = null) {
    context[Job]?.cancel(cause)
}

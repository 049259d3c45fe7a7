/*
 * Builds a ContextScope and adds a fresh Job only when the context has none, so the scope always
 * carries a Job.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun createScope(context: CoroutineContext): CoroutineScope {
    val augmented = if (context[Job] != null) context else context + Job()
    return ContextScope(augmented)
}

/*
 * Throws if the context's Job is inactive; contexts without a Job pass.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

internal fun CoroutineContext.ensureActive() {
    get(Job)?.ensureActive()
}

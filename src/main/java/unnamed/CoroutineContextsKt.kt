/*
 * Chooses the default dispatcher from a system property and builds coroutine contexts. In debug
 * mode it also gives each coroutine an id and builds its readable name.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal val defaultDispatcher: CoroutineDispatcher
    get() = if (schedulerEnabled) DefaultScheduler else FallbackDispatcher
/**
 * An unset, empty or "on" value enables the scheduler and "off" disables it. Any other value
 * throws while the property is first read.
 */
private val schedulerEnabled = systemProp("kotlinx.coroutines.scheduler")?.let {
    when {
        it.isEmpty() || it == "on" -> true
        it == "off" -> false
        else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$it'")
    }
} ?: true
internal fun CoroutineContext.getCoroutineName(): String? {
    // FAST PATH
    if (!CoroutineDebug.isEnabled()) return null
    // SLOW PATH
    val id = get(CoroutineId) ?: return null
    val name = get(CoroutineName)
    // For example, id 5 with no `CoroutineName` gives "coroutine#5".
    return "${name?.name ?: "coroutine"}#${id.id}"
}
public fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = coroutineContext + context
    val debug = if (CoroutineDebug.isEnabled()) combined + CoroutineId(COROUTINE_ID.incrementAndGet()) else combined
    // Falls back to `Dispatchers.Default` only when neither context supplies an interceptor.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        debug + Dispatchers.Default else debug
}

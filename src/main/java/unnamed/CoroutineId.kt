package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** The source of coroutine ids; each new debugged coroutine context takes the next one. */
@JvmField
internal val COROUTINE_ID = AtomicLong(0)

/**
 * The number a coroutine carries in its context while debugging is on (newCoroutineContext).
 */
internal data class CoroutineId(val id: Long) : AbstractCoroutineContextElement(CoroutineId) {
    companion object Key : CoroutineContext.Key<CoroutineId>

    override fun toString(): String = "CoroutineId($id)"
}

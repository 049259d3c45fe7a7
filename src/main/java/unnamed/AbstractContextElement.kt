package unnamed

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * Base [Element] that keeps its [Key]; the other members come from the interface defaults.
 */
internal abstract class AbstractContextElement(override val key: Key<*>) : Element

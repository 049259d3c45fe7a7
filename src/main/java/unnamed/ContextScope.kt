package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineScope] whose [coroutineContext] is the context given to the constructor.
 *
 * @param coroutineContext context of this scope.
 */
class ContextScope(
    override val coroutineContext: CoroutineContext
) : CoroutineScope{
    /**
     * Only the wrapped context is printed, since the scope holds no other state.
     */
    override fun toString(): String {
        return "CoroutineScope(coroutineContext=$coroutineContext)"
    }

}

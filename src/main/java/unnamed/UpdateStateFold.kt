/*
 * Fold step that pushes each StateHolder's getState value onto the stack in fold order, for
 * RestoreStateFold to read back.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object UpdateStateFold : (ContextStack, CoroutineContext.Element) -> ContextStack {
    override operator fun invoke(stack: ContextStack, element: CoroutineContext.Element): ContextStack {
        if (element is StateHolder<*>) {
            @Suppress("UNCHECKED_CAST")
            stack.push((element as StateHolder<Any?>).getState(stack.getContext()))
        }
        return stack
    }
}

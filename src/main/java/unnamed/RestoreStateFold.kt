/*
 * Fold step that, for each StateHolder in the context, takes the next saved value from the stack
 * and sets it back through setState.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object RestoreStateFold : (ContextStack, CoroutineContext.Element) -> ContextStack {
    override operator fun invoke(stack: ContextStack, element: CoroutineContext.Element): ContextStack {
        if (element is StateHolder<*>) {
            @Suppress("UNCHECKED_CAST")
            (element as StateHolder<Any?>).setState(stack.getContext(), stack.pop())
        }
        return stack
    }
}

package unnamed

import kotlin.coroutines.CoroutineContext

object RestoreStateFold : (ContextStack, CoroutineContext.Element) -> ContextStack {
    /**
     * Must see the elements in the same order as UpdateStateFold, or states go back to the wrong
     * elements.
     */
    override operator fun invoke(stack: ContextStack, element: CoroutineContext.Element): ContextStack {
        if (element is ThreadLocalValue<*>) {
            @Suppress("UNCHECKED_CAST")
            (element as ThreadLocalValue<Any?>).setState(stack.context, stack.pop())
        }
        return stack
    }
}

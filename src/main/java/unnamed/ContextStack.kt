/*
 * Pairs a coroutine context with a fixed-size array and a cursor: push and pop each use the slot
 * at the cursor and then advance it, and reset sets the cursor back to zero.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class ContextStack(private val context: CoroutineContext, size: Int) {
    private val stack = arrayOfNulls<Any>(size)
    private var top = 0
    fun getContext(): CoroutineContext = context

    fun push(value: Any?) {
        stack[top++] = value
    }

    fun pop(): Any? {
        return stack[top++]
    }

    fun reset() {
        top = 0
    }
}

/*
 * Saves and restores the thread state of a coroutine context's StateHolder elements.
 * updateThreadContext returns ZERO when there are none, one holder's getState value when there is
 * one, or a ContextStack of every holder's value. restoreThreadContext takes that value back and
 * passes it to setState on the matching holders.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal val ZERO = StringWrapper("ZERO")

private val countThreadElements: (Any?, CoroutineContext.Element) -> Any? =
    CountFold

private val findThreadElement: (StateHolder<*>?, CoroutineContext.Element) -> StateHolder<*>? =
    FindElementFold

private val updateThreadState: (ContextStack, CoroutineContext.Element) -> ContextStack =
    UpdateStateFold

private val restoreThreadState: (ContextStack, CoroutineContext.Element) -> ContextStack =
    RestoreStateFold

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === ZERO) return
    if (oldState is ContextStack) {
        oldState.reset()
        fold(oldState, restoreThreadState)
    } else {
        val element = fold(null, findThreadElement) as StateHolder<Any?>
        element.setState(this, oldState)
    }
}

/**
 * The fold yields 0 with no holders, the holder itself with one, and the Int 3 with three.
 */
fun CoroutineContext.computeInitialState(): Any = fold(0, countThreadElements)!!

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A result of computeInitialState can be passed in to skip recounting; null triggers the
    // count.
    val state = oldState ?: computeInitialState()
    return when {
        state === 0 -> ZERO
        state is Int -> fold(ContextStack(this, state), updateThreadState)
        else -> (state as StateHolder<Any?>).getState(this)
    }
}

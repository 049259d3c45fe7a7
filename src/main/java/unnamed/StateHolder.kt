package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context element that carries a state of type [S].
 */
public interface StateHolder<S> : CoroutineContext.Element {
    /**
     * Stores and reads [S] against the coroutine context passed in.
     */
    public fun setState(context: CoroutineContext, state: S)

    public fun getState(context: CoroutineContext): S
}

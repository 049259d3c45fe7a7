/*
 * Runs each runnable by dispatching it with an empty coroutine context.
 */
package unnamed

import java.util.concurrent.Executor

class DispatcherExecutor : Executor {
    /**
     * Must be assigned before execute or toString is called.
     */
    lateinit var dispatcher: AbstractDispatcher

    override fun execute(runnable: Runnable) {
        dispatcher.dispatch(EmptyCoroutineContext, runnable)
    }

    override fun toString(): String = dispatcher.toString()
}

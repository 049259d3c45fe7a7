/*
 * A dispatcher over the given Executor that calls closeExecutor() while it is being constructed.
 */
package unnamed

import java.util.concurrent.Executor

internal class ExecutorDispatcher2(override val executor: Executor) : ExecutorDispatcher() {

    init {
        closeExecutor()
    }
}

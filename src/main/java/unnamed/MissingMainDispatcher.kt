/*
 * A main dispatcher that fails on every use: dispatching, or asking whether dispatch is needed,
 * throws, so the error surfaces at the first coroutine that targets it. The cause and hint, when
 * given, are put into the message.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher

class MissingMainDispatcher(
    private val cause: Throwable?,
    private val errorHint: String?
) : MainCoroutineDispatcher() {

    /**
     * Returns itself, so immediate fails the same way.
     */
    override val immediate: MainCoroutineDispatcher
        get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) = throwMissingMainDispatcherException()

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = throwMissingMainDispatcherException()

    override fun toString(): String {
        val hint = if (cause != null) {
            ", cause=$cause"
        } else ""
        return "Dispatchers.Main[missing$hint]"
    }

    private fun throwMissingMainDispatcherException(): Nothing {
        if (cause != null) {
            val additionalHint = if (errorHint != null) {
                ". $errorHint"
            } else ""
            throw IllegalStateException(
                "Module with the Main dispatcher had failed to initialize$additionalHint",
                cause
            )
        }
        // Without a cause the exception comes from MainDispatcherChecks instead, and errorHint is
        // not used.
        throw MainDispatcherChecks.missingMainDispatcher()
    }

}

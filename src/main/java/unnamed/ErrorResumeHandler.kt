/*
 * Cancellation handler attached to a parent Job that passes the cause it receives, which may be
 * null, straight to the onError callback.
 */
package unnamed

import kotlinx.coroutines.Job

class ErrorResumeHandler(parent:Job,private val onError:(Throwable?) -> Unit):CancellableContinuationBase<Job>(parent) {

    override fun handleException(exception: Throwable?) {
        onError(exception) //將異常回呼給呼叫者
    }

    override fun invoke(cause: Throwable?) {
        handleException(cause)
    }
}

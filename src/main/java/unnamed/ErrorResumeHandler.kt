package unnamed

import kotlinx.coroutines.Job as jz0

class ErrorResumeHandler(parent:jz0,private val onError:(Throwable?) -> Unit):CancellableContinuationBase<jz0>(parent) {

    override fun handleException(exception: Throwable?) {
        onError(exception) //將異常回呼給呼叫者
    }

    /**
     * This passes the cause, which may be null, straight on to onError.
     */
    override fun invoke(cause: Throwable?) {
        handleException(cause)
    }
}

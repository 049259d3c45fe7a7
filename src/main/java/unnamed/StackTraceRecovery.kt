package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThrowable

/**
 * Stack traces are recovered only while coroutine debugging is on and recovery is not switched off
 * through the kotlinx.coroutines.stacktrace.recovery property.
 */
internal val RECOVER_STACK_TRACES: Boolean =
    CoroutineDebug.isEnabled() && System.getProperty("kotlinx.coroutines.stacktrace.recovery") != "false"

/**
 * A copy of [exception] whose trace goes on with the coroutine's frames ([continuation] and its
 * callers), so the original stays as thrown; an exception that can't copy itself
 * ([CopyableThrowable]), or a chain without frames, comes back as is.
 */
internal fun <E : Throwable> recoverFromStackFrame(exception: E, continuation: CoroutineStackFrame): E {
    val frames = generateSequence(continuation) { it.callerFrame }.mapNotNull { it.getStackTraceElement() }.toList()
    if (frames.isEmpty()) return exception
    @Suppress("UNCHECKED_CAST")
    val copy = (exception as? CopyableThrowable<*>)?.createCopy() as E? ?: return exception
    copy.stackTrace = exception.stackTrace + frames
    return copy
}

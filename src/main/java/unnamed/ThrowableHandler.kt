package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode as ThrowableLambdaBase

/**
 * Subclasses implement onError. The class is also typed as Function1<Throwable, Unit> for callers
 * expecting that.
 */
abstract class ThrowableHandler : ThrowableLambdaBase(), Function1<Throwable, Unit> {
    abstract fun onError(throwable: Throwable)
}

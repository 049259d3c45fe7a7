package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode as ThrowableLambdaBase

open class DefaultPolicy : ThrowableLambdaBase() {
    /**
     * Always false in this class; open subclasses may override it.
     */
    override val isRemoved: Boolean
        get() = false
}

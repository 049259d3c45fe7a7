package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Holds a failure [cause] together with a flag telling whether it was already handled.
 * Use [isHandled] to find out if the failure was already handled.
 */
public open class HandledFailure public constructor(
    /**
     * An error `cause`
     */
    public val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * The flag is an Int because AtomicIntegerFieldUpdater needs a volatile int field named
     * "_handled".
     */
    @Volatile
    private var _handled = if (handled) 1 else 0

    /**
     * Returns `true` if this instance of the [HandledFailure] had already been handled with [makeHandled].
     */
    public val isHandled: Boolean get() = _handled != 0

    /**
     * Only the first caller gets true; every later call, from any thread, gets false.
     */
    @PublishedApi
    internal fun makeHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "${getClassName()}[$cause]"

    private companion object {
        val handledUpdater: AtomicIntegerFieldUpdater<HandledFailure> =
            AtomicIntegerFieldUpdater.newUpdater(HandledFailure::class.java, "_handled")
    }
}

package unnamed

/**
 * Holds only static helpers, and neither of them uses its owner argument.
 */
class LifecycleExtensionsKt {

    companion object {

        // Always fails with a NullPointerException.
        @JvmStatic
        fun lifecycleScopeOf(owner: LifecycleExtensionsKt): LifecycleScopeHolder {
            throw NullPointerException()
        }

        // Always fails with a NullPointerException.
        @JvmStatic
        fun viewModelStoreOf(owner: LifecycleExtensionsKt): androidx.lifecycle.c.c_2 {
            throw NullPointerException()
        }
    }
}

/*
 * Declares two static functions, callable from Java without naming the companion, that are typed
 * to return a LifecycleCoroutineScope and a Lifecycle.State for an owner.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope

class LifecycleExtensionsKt {

    companion object {

        // Always fails with a NullPointerException.
        @JvmStatic
        fun lifecycleScopeOf(owner: LifecycleExtensionsKt): LifecycleCoroutineScope {
            throw NullPointerException()
        }

        // Always fails with a NullPointerException.
        @JvmStatic
        fun viewModelStoreOf(owner: LifecycleExtensionsKt): androidx.lifecycle.Lifecycle.State {
            throw NullPointerException()
        }
    }
}

/*
 * Lifecycle observer that, on the owner's ON_DESTROY event, passes its held binding reference and
 * null to ClearableRef.set.
 */
package tw.com.beldelix.extendFunction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import unnamed.ClearableRef

class ViewBindingObserver : LifecycleObserver {

    var binding: ClearableRef<ViewBinding>? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        ClearableRef.set(binding, null)
    }
}

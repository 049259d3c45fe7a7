package tw.com.beldelix.extendFunction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import unnamed.ClearableRef
import unnamed.h63
import unnamed.x71

class ViewBindingObserver : x71 {

    var binding: ClearableRef<h63>? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        // Sets the held binding to null on ON_DESTROY so it is not kept past the end of the
        // lifecycle.
        ClearableRef.set(binding, null)
    }
}

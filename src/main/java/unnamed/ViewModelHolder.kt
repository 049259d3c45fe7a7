package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelHolder(val store: ViewModelStore, val factory: ViewModelFactory? = null) {
    companion object {
        /**
         * The holder built here has no factory.
         */
        fun of(storeOwner: ViewModelStoreOwner): ViewModelHolder =
            ViewModelHolder(storeOwner.viewModelStore)
    }
}

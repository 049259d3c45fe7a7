package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelHolder(val store: ViewModelStore, val factory: SavedStateRegistryOwner? = null) {
    companion object {
        /**
         * The holder built here has no state registry owner.
         */
        fun of(storeOwner: ViewModelStoreOwner): ViewModelHolder =
            ViewModelHolder(storeOwner.viewModelStore)
    }
}

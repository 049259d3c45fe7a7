package unnamed

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Construction throws IllegalStateException when parameters.e() returns null.
 */
class SavedStateViewModelFactory<T : ViewModel>(
        val scope: tj2,
        val parameters: f73<T>
) : AbstractSavedStateViewModelFactory(
        parameters.e()
                ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
        parameters.b()
) {

    /**
     * Unchecked cast: the result of scope.i is assumed to be of type T.
     */
    override fun <T : ViewModel?> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
    ): T = scope.i(
            parameters.a(),
            parameters.d()
    ) {
        // Falls back to b00() when parameters.c() is null.
        gr2.c.a(handle, parameters.c()?.invoke() ?: b00())
    } as T
}

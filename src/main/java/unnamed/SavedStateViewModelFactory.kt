package unnamed

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Construction throws IllegalStateException when parameters.stateRegistry is null.
 */
class SavedStateViewModelFactory<T : ViewModel>(
        val scope: Scope2,
        val parameters: ViewModelRequest<T>
) : AbstractSavedStateViewModelFactory(
        parameters.stateRegistry
                ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
        parameters.state
) {

    /**
     * Unchecked cast: the result of scope.get is assumed to be of type T.
     */
    override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
    ): T = scope.get(
            parameters.clazz,
            parameters.qualifier
    ) {
        // Falls back to an empty ParametersHolder when parameters.parameterValues is null.
        (parameters.parameterValues?.invoke() ?: ParametersHolder()).insert(0, handle)
    } as T
}

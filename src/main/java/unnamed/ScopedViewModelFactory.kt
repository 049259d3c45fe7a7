/*
 * Lets a ViewModelProvider get ViewModels from a Scope2, using the stored request's qualifier,
 * parameters and class instead of the passed modelClass, then casting the result.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ScopedViewModelFactory<T : ViewModel>(
        private val scope: Scope2,
        private val parameters: ViewModelRequest<T>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return scope.get(
                qualifier = parameters.qualifier,
                parameters = parameters.parameterValues,
                clazz = parameters.clazz
        ) as T
    }
}

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A provider over the request's store whose factory resolves through this scope, with a
 * SavedStateHandle when the request has a state registry.
 */
internal fun <T : ViewModel> Scope2.buildViewModelProvider(request: ViewModelRequest<T>): ViewModelProvider {
    val factory: ViewModelProvider.Factory =
        if (request.stateRegistry != null) SavedStateViewModelFactory(this, request) else ScopedViewModelFactory(this, request)
    return ViewModelProvider(request.store, factory)
}

/**
 * A qualified model is kept in the store under its qualifier.
 */
internal fun <T : ViewModel> ViewModelProvider.resolveViewModel(request: ViewModelRequest<T>): T {
    val qualifier = request.qualifier
    return if (qualifier != null) get(qualifier.value, request.clazz.java) else get(request.clazz.java)
}

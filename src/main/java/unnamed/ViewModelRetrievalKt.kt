package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

fun <T : ViewModel> Scope2.getViewModel(
    qualifier: DefinitionQualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelStoreHolder,
    clazz: KClass<T>,
    parameters: (() -> InjectionParameters)?
): T {
    // owner() is called once, so the store and the state registry come from the same holder.
    val viewModelOwner = owner()
    // state is invoked now and is null when absent. parameters stays unevaluated.
    val viewModelParameters = ViewModelRequest(
        clazz,
        qualifier,
        parameters,
        state?.invoke(),
        viewModelOwner.store,
        viewModelOwner.stateRegistry
    )
    return getViewModel(viewModelParameters)
}

fun <T : ViewModel> Scope2.getViewModel(viewModelParameters: ViewModelRequest<T>): T {
    val viewModelProvider = buildViewModelProvider(viewModelParameters)
    return viewModelProvider.resolveViewModel(viewModelParameters)
}

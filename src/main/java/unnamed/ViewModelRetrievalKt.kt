/*
 * Resolves a ViewModel from a Scope2: the first overload packs the class, qualifier, parameters,
 * optional state bundle and the owner's store and factory into a ViewModelRequest; the second
 * builds a provider from that request and resolves the instance.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

fun <T : ViewModel> Scope2.getViewModel(
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelHolder,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T {
    // The owner lambda runs once, so store and factory come from the same holder.
    val viewModelOwner = owner()
    val viewModelParameters = ViewModelRequest(
        clazz,
        qualifier,
        parameters,
        state?.invoke(),
        viewModelOwner.store,
        viewModelOwner.factory
    )
    return getViewModel(viewModelParameters)
}

fun <T : ViewModel> Scope2.getViewModel(viewModelParameters: ViewModelRequest<T>): T {
    val viewModelProvider = buildViewModelProvider(viewModelParameters)
    return viewModelProvider.resolveViewModel(viewModelParameters)
}

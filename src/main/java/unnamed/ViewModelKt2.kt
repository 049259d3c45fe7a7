/*
 * Extension that resolves a ViewModel from the container's root scope by forwarding every argument
 * unchanged to that scope's getViewModel.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

inline fun <T : ViewModel> DependencyContainer.getViewModel(
    qualifier: Qualifier? = null,
    noinline extras: (() -> Bundle)? = null,
    noinline owner: () -> ViewModelHolder,
    clazz: KClass<T>,
    noinline parameters: (() -> ParametersHolder)? = null
): T {
    return scopeRegistry.rootScope.getViewModel(qualifier, extras, owner, clazz, parameters)
}

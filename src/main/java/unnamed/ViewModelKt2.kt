package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Always resolves through the registry's root scope, whatever scope the caller is in.
 */
inline fun <reified T : ViewModel> DependencyContainer.getViewModel(
    qualifier: Qualifier? = null,
    noinline extras: ValueProvider<Bundle>? = null,
    noinline owner: ValueProvider<ViewModelHolder>,
    clazz: KClass<T>,
    noinline parameters: ValueProvider<ParametersHolder>? = null
): T {
    return scopeRegistry.rootScope.createViewModel(qualifier, extras, owner, clazz, parameters)
}

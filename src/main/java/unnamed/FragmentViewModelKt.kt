/*
 * Resolves a ViewModel of the given class from Koin, held through ViewModelHolder of the host
 * activity; requireActivity throws if the fragment is detached.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import unnamed.Qualifier

fun <T:ViewModel>Fragment.getSharedViewModel(
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: (()-> ParametersHolder)?
): T{
    return getKoin().getViewModel(qualifier, null, {ViewModelHolder.of(requireActivity())}, clazz, parameters)
}

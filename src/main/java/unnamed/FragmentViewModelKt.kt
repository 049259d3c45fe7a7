package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import unnamed.Qualifier

fun <T:ViewModel>Fragment.getSharedViewModel(
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: (()-> b00?)?
): T{
    // The owner comes from requireActivity(), so this throws when the fragment is not attached to
    // an activity.
    return createViewModel(yp.a(this), qualifier, null, {ViewModelHolder.of(requireActivity())}, clazz, parameters)
}

package unnamed

import android.content.ComponentCallbacks
import kotlin.reflect.KClass

fun <T : ViewModel> Qualifier2.obtainViewModel(
        qualifier: Qualifier? = null,
        clazz: KClass<T>,
        parameters: (() -> ParametersHolder)? = null
): T {
    // ComponentCallbacks receivers resolve through getKoin(); any other receiver goes through
    // KoinManager.instance.
    return if (this is ComponentCallbacks) getKoin().createViewModel(
        qualifier,
        null,
        { ViewModelHolder.from(this) },
        clazz,
        parameters
    ) else KoinManager.instance.get().getViewModel(
        qualifier,
        null,
        { ViewModelHolder.from(this) },
        clazz,
        parameters
    )
}

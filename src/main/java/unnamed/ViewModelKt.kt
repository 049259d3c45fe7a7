/*
 * Resolves a ViewModel of the given class through Koin. An optional qualifier is used, and a
 * holder is built from the receiver by ViewModelHolder.of.
 */
package unnamed

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * Both branches pass the same arguments, so the result differs only in which Koin instance
 * resolves it.
 */
fun <T : ViewModel> ViewModelStoreOwner.obtainViewModel(
        qualifier: Qualifier? = null,
        clazz: KClass<T>,
        parameters: (() -> ParametersHolder)? = null
): T {
    // ComponentCallbacks receivers resolve through getKoin(); any other receiver goes through
    // KoinManager.
    return if (this is ComponentCallbacks) getKoin().getViewModel(
        qualifier,
        null,
        { ViewModelHolder.of(this) },
        clazz,
        parameters
    ) else KoinManager.get().getViewModel(
        qualifier,
        null,
        { ViewModelHolder.of(this) },
        clazz,
        parameters
    )
}

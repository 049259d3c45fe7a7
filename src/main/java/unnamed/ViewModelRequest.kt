package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.core.parameter.ParametersDefinition
import kotlin.reflect.KClass

/**
 * What a ViewModel is asked with: its class, qualifier, parameters, saved state, the store that
 * keeps it and the owner of the state registry (when there is one, the model gets a
 * SavedStateHandle).
 */
class ViewModelRequest<T : ViewModel>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val parameterValues: ParametersDefinition?,
    val state: Bundle?,
    val store: ViewModelStore,
    val stateRegistry: SavedStateRegistryOwner?
)

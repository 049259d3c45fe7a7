package unnamed

import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * A definition: the type it makes, under which qualifier and in which scope, how it is made, the
 * other types it is bound to, its properties and its close callback.
 */
class ArgsBuilder<T>(
    val scopeQualifier: Qualifier,
    val primaryType: KClass<*>,
    val qualifier: Qualifier?,
    val definition: Scope2.(ParametersHolder) -> T
) {
    private var secondaryTypes: List<KClass<*>> = emptyList()
    val properties = Properties()
    internal var callbacks: Callbacks<T?> = Callbacks()

    fun getBindings(): List<KClass<*>> = secondaryTypes

    fun bindings(types: List<KClass<*>>) {
        secondaryTypes = types
    }
}

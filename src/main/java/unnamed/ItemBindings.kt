/*
 * Appends a class to the builder's bindings and returns the builder for chaining.
 */
package unnamed

import kotlin.reflect.KClass

internal fun <T> ArgsBuilder<T>.bind(clazz: KClass<*>): ArgsBuilder<T> {
    bindings(getBindings() + clazz)
    return this
}

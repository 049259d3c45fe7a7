/*
 * Declares a contract that yields an optional target class alongside Kotlin declaration-container
 * reflection.
 */
package unnamed

import kotlin.reflect.KDeclarationContainer

interface ClassProvider: KDeclarationContainer {
    public abstract fun getTargetClass(): Class<*>?
}

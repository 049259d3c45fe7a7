/*
 * Creates a ModuleBuilder with the given flags and runs the declaration block on it.
 */
package unnamed

fun buildModule(hasFragmentInjector: Boolean = false, isApiModule: Boolean = false, moduleDeclaration : ModuleBuilder.() -> Unit): ModuleBuilder {
    return ModuleBuilder(hasFragmentInjector, isApiModule).apply(moduleDeclaration)
}

package unnamed

/**
 * A module of definitions the container loads (buildModule makes one).
 */
class ModuleBuilder(val hasFragmentInjector: Boolean = false, val isApiModule: Boolean = false) {
    val definitions = ArrayList<KoinDefinition<*>>()

    var isLoaded = false
        private set

    /**
     * Marks the module loaded (true) or, when its container closes, not loaded (false).
     */
    fun close(loaded: Boolean) {
        isLoaded = loaded
    }
}

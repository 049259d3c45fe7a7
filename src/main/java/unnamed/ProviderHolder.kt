package unnamed

interface ProviderHolder {
    /**
     * The getter has no backing field, so every read asks the default context (PlatformTools) again.
     */
    val provider: DependencyContainer
        get() = PlatformTools.defaultContext().get()
}

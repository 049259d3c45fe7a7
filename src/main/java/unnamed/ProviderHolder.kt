package unnamed

interface ProviderHolder {
    /**
     * The getter has no backing field, so every read queries DependencyContext again.
     */
    val provider: DependencyContainer
        get() = DependencyContext.getInstance().get()
}

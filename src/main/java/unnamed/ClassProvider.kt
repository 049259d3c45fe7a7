package unnamed

interface ClassProvider: Provider {
    /**
     * Callers must handle null, which the return type allows.
     */
    public abstract fun getTargetClass(): Class<*>?
}

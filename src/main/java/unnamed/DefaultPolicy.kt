package unnamed

internal open class DefaultPolicy : ThrowableLambdaBase() {
    /**
     * Always false in this class; open subclasses may override it.
     */
    override val isEnabled: Boolean
        get() = false
}

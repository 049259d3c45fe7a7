package unnamed

/**
 * System settings the default scheduler reads (DefaultScheduler).
 */
internal object SystemProperties {

    /** The system property [propertyName] as an Int, else [defaultValue]; a value that isn't a number throws. */
    fun getInt(propertyName: String, defaultValue: Int): Int {
        val value = systemProp(propertyName) ?: return defaultValue
        return value.toIntOrNull() ?: error("System property '$propertyName' has unrecognized value '$value'")
    }

    fun getAvailableProcessors(): Int = Runtime.getRuntime().availableProcessors()
}

package unnamed

/**
 * The system property [propertyName], or null when it is unset or can't be read.
 */
internal fun systemProp(propertyName: String): String? =
    try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }

/**
 * The system property [propertyName] as a boolean ("true"/"false", any case), else [defaultValue].
 */
internal fun systemProp(propertyName: String, defaultValue: Boolean): Boolean =
    systemProp(propertyName)?.toBoolean() ?: defaultValue

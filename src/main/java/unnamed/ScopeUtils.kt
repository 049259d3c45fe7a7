package unnamed

/**
 * The id joins getFullName of the runtime class, "@" and hashCode, so it follows any hashCode
 * override.
 */
internal fun <T : Any> T.getScopeId(): String = getFullName(this::class) + "@" + hashCode()

internal fun <T : Any> T.getScopeName(): TypeQualifier = TypeQualifier(this::class)

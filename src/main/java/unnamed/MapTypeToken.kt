package unnamed

/**
 * Subclassing keeps Map<String, String> as a superclass type argument at runtime.
 */
class MapTypeToken : t23<Map<String, String>>()

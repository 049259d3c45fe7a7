package unnamed

/**
 * A supertype of ValueHolder.Factory (the holder's getter), named by the shrinker; the factory uses
 * no member of it.
 */
interface n41

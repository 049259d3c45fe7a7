package unnamed

/**
 * A supertype of DataSource.Editor (the getter of a value from a receiver); the editor uses no member
 * of it.
 */
interface ValueGetter

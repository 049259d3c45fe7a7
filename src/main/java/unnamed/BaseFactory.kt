package unnamed

/**
 * The stdlib's platform implementations: makes the default random source (DefaultDisplayFactory
 * supplies another).
 */
open class BaseFactory {
    open fun create(): ViewModelHolder2 = StorageRandom()
}

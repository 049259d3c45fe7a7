/*
 * A random source that fetches its Random from ImplStorage on every call.
 */
package unnamed

import java.util.Random

internal class StorageRandom : RandomSourceBase() {

    private val implStorage = ImplStorage()

    override fun getRandom(): Random = implStorage.get()
}

package unnamed

import java.util.Random

/**
 * One Random per thread, made on the thread's first get (StorageRandom's generator).
 */
internal class ImplStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}

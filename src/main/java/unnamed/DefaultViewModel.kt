package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * The random source DefaultDisplayFactory makes: draws from the thread's ThreadLocalRandom.
 */
internal class DefaultViewModel : RandomSourceBase() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}

package unnamed

import java.util.concurrent.TimeUnit

/**
 * Returns the symbol for this time unit, e.g. `ns` for nanoseconds.
*/
val TimeUnit.shortName get() = when (this) {
    TimeUnit.NANOSECONDS -> "ns"
    TimeUnit.MICROSECONDS -> "us"
    TimeUnit.MILLISECONDS -> "ms"
    TimeUnit.SECONDS -> "s"
    TimeUnit.MINUTES -> "m"
    TimeUnit.HOURS -> "h"
    TimeUnit.DAYS -> "d"
    else -> error("Unknown unit: $this")
}

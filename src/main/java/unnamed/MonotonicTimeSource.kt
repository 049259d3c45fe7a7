/*
 * Supplies `System.nanoTime` readings as nanosecond ticks. The values are relative, not wall-clock
 * time.
 */
package unnamed

import java.util.concurrent.TimeUnit

internal object MonotonicTimeSource : AbstractTickerSource(TimeUnit.NANOSECONDS) {
    override val period: Long
        get() = System.nanoTime()

    override fun toString(): String = "TimeSource(System.nanoTime())"
}

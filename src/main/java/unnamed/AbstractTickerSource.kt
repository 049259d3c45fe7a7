/*
 * Builds tickers from a period that subclasses supply: each provide() call makes a new TickerImpl
 * holding that period and this source, starting at Duration.ZERO.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.time.Duration

internal abstract class AbstractTickerSource(unit: TimeUnit) :
    TickerSource {

    override fun provide(): Ticker {
        // Provide Track
        val ticker = TickerImpl(
            period,
            this,
            Duration.ZERO
        )
        // Provide Result
        return ticker
    }

    /**
     * Получить период
     */
    abstract val period: Long

    class TickerImpl(period: Long, source: AbstractTickerSource, start: Duration) :
        Ticker() {

    }

}

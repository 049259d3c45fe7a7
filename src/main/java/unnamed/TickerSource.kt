/*
 * Source of Ticker instances. DefaultProvider forwards provide and toString to the
 * MonotonicTimeSource object held as its delegate.
 */
package unnamed

internal interface TickerSource {

    fun provide(): Ticker


    object DefaultProvider : TickerSource {

        private val delegate: MonotonicTimeSource

        override fun toString(): String {
            return MonotonicTimeSource.toString()
        }

        override fun provide(): Ticker {
            return delegate.provide()
        }

        init {
            delegate = MonotonicTimeSource
        }
    }
}

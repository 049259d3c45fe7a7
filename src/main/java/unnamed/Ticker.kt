package unnamed

/**
 * A reading handed out by a TickerSource.
 */
abstract class Ticker

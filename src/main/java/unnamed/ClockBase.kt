package unnamed

/**
 * A clock that reads the current time in nanoseconds (NanoClock).
 */
abstract class ClockBase {
    abstract fun currentNanos(): Long
}

package unnamed

/**
 * Clock that reads the current time from [System.nanoTime].
 */
public object NanoClock : ClockBase() {
    /**
     * nanoTime is monotonic and only suited to measuring intervals, not to wall-clock time.
     */
    override fun currentNanos(): Long = System.nanoTime()
}

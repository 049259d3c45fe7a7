/*
 * Pairs a value with a measured Duration and bases equality, hashing and text form on both, so two
 * instances are equal only when value and duration both match.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@ExperimentalTime
public class TimedValue<T> internal constructor(
    public val value: T,
    public val duration: Duration
) {

    override fun equals(other: Any?): Boolean =
        (this === other) ||
                (other is TimedValue<*> &&
                        value == other.value &&
                        duration == other.duration)

    override fun hashCode(): Int =
        value.hashCode() * 31 + duration.hashCode()

    override fun toString(): String =
        "TimedValue(value=$value, duration=$duration)"
}

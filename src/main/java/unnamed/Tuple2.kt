/*
 * Serializable pair whose toString gives (1, x) for Tuple2(1, "x").
 */
package unnamed

import java.io.Serializable

data class Tuple2<A,B> (val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}

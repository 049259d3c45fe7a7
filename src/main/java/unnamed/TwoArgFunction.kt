/*
 * Generic two-argument function whose apply maps P1 and P2 to R.
 */
package unnamed

interface TwoArgFunction<P1, P2, R> : Function<R> {
    fun apply(p1: P1, p2: P2): R
}

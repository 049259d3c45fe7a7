package unnamed

/**
 * Function type marker carrying six parameter types and a result type R.
 */
interface SixArgFunction<P1, P2, P3, P4, P5, P6, R>: Function<R>

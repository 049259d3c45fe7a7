package unnamed

/**
 * A function that accepts three arguments.
 *
 * @param P1 the type of the first argument
 * @param P2 the type of the second argument
 * @param P3 the type of the third argument
 * @param R the return type
 */
public interface TripleFunction<in P1, in P2, in P3, out R> : Function<R> {
}

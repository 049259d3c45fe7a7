/*
 * Predicate over items of type R, evaluated with an empty Options marker.
 */
package unnamed;

public interface ItemFilter<R> {
    boolean test(R item, Options options);

    interface Options {
    }
}

/*
 * Produces a value of type T on each no-argument call to get.
 */
package unnamed;

public interface Supplier3<T> {
    T get();
}

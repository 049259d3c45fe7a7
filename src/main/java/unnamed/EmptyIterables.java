/*
 * Shares single EmptyIterator and EmptyIterable instances; emptyIterable returns that same
 * instance cast unchecked to the requested element type.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterables {

    public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();

    public static <T> Iterable<T> emptyIterable() {
        return (Iterable<T>) EMPTY_ITERABLE;
    }

    public static Iterator emptyIterator() {
        return EMPTY_ITERATOR;
    }
}

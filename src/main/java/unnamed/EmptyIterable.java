package unnamed;

import java.util.Iterator;

/**
 * An iterable over nothing (EmptyIterables).
 */
final class EmptyIterable implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        return EmptyIterables.EMPTY_ITERATOR;
    }
}

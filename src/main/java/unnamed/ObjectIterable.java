/*
 * Iterable whose iterator() returns whatever IteratorFactory.create() produces on each call.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return IteratorFactory.create();
    }
}

package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * Makes the iterators ObjectIterable hands out; it holds nothing, so they are empty.
 */
public final class IteratorFactory {
    public static Iterator<Object> create() {
        return Collections.emptyIterator();
    }
}

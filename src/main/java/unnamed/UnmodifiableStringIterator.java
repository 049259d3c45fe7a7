/*
 * index holds the position next will read, starting at 0 or at a given start; hasNext asks the
 * list for its size on every call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an UnmodifiableList's strings forward; remove is refused.
 */
public class UnmodifiableStringIterator implements Iterator<String> {
    final UnmodifiableList list;
    int index;

    public UnmodifiableStringIterator(UnmodifiableList list) {
        this(list, 0);
    }

    UnmodifiableStringIterator(UnmodifiableList list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment reads the slot first, so after the last read index equals size.
        return (String) list.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}

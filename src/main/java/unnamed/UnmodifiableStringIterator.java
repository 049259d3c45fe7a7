package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an UnmodifiableList's strings; remove is refused.
 */
public final class UnmodifiableStringIterator implements Iterator<String> {
    private final UnmodifiableList list;
    private int index;

    public UnmodifiableStringIterator(UnmodifiableList list) {
        this.list = list;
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
        return (String) list.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}

/*
 * Adds backward steps over the same index, which sits between elements: next reads at it and moves
 * right, while previous moves left and reads there.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Walks an UnmodifiableList's strings both ways from a start index; changes are refused (forward steps and
 * remove as UnmodifiableStringIterator's).
 */
public final class UnmodifiableStringListIterator extends UnmodifiableStringIterator implements ListIterator<String> {

    public UnmodifiableStringListIterator(UnmodifiableList list, int index) {
        super(list, index);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public String previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement, so previous right after next returns the same element: next at 2 reads
        // element 2 and leaves 3, then previous drops to 2 and reads element 2 again.
        return (String) list.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void set(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(String value) {
        throw new UnsupportedOperationException();
    }
}

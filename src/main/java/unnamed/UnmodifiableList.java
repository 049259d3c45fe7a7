/*
 * Presents a LazyStrings delegate as a read-only list. size, getElement and getUnderlying forward
 * to the delegate, iterators come from the unmodifiable iterator classes, and rejectMutation
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view over a lazily converted string list.
 */
public final class UnmodifiableList extends AbstractList implements RandomAccess, LazyStrings {
    /**
     * AbstractList's add, set and remove are not overridden here, so they also throw
     * UnsupportedOperationException.
     */
    public final LazyStrings delegate;

    public UnmodifiableList(LazyStrings delegate) {
        this.delegate = delegate;
    }

    @Override
    public final LazyStrings asReadOnly() {
        // The list is already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final void rejectMutation(ByteSequence value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getElement(int index) {
        return delegate.getElement(index);
    }

    @Override
    public final List<?> getUnderlying() {
        return delegate.getUnderlying();
    }

    @Override
    public final Object get(int index) {
        // Casts the delegate to LazyStringArray, so a delegate of any other LazyStrings type
        // throws ClassCastException here.
        return ((LazyStringArray) delegate).get(index);
    }

    @Override
    public final Iterator<String> iterator() {
        return new UnmodifiableStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new UnmodifiableStringListIterator(this, index);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    /**
     * Static accessor for the wrapped delegate.
     */
    public static LazyStrings delegateOf(UnmodifiableList list) {
        return list.delegate;
    }
}

package unnamed;

import java.util.List;

/**
 * A list of strings whose elements may still be held as bytes until read (UnmodifiableList is its
 * read-only view).
 */
public interface LazyStrings {
    /**
     * A view that can't be changed.
     */
    LazyStrings asReadOnly();

    /**
     * Adds an element given as bytes; a read-only list rejects it.
     */
    void rejectMutation(ByteSequence value);

    /**
     * The element as held: a String or its bytes.
     */
    Object getElement(int index);

    /**
     * The elements as held.
     */
    List<?> getUnderlying();

    int size();
}

/*
 * Merges two iterators into one that yields JsString values: Integer elements from the first,
 * turned into text with toString, then String elements from the second. Both hasNext and next
 * consult the first iterator before the second, so the second is not touched until the first is
 * exhausted.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that produces JsString values from two underlying iterators,
 * first from an integer iterator and then from a string iterator.
 */
public final class ChainedStringIterator implements Iterator {

    public final Iterator firstIterator;
    public final Iterator secondIterator;

    public ChainedStringIterator(com.google.android.gms.internal.measurement.a source,
                                 Iterator integerIterator, Iterator stringIterator) {
        firstIterator = integerIterator;
        secondIterator = stringIterator;
    }

    @Override
    public final boolean hasNext() {
        if (firstIterator.hasNext()) {
            return true;
        }
        return secondIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (firstIterator.hasNext()) {
            Object integerValue = firstIterator.next();
            // Elements of the first iterator must be Integer, or this cast throws
            // ClassCastException; for example 42 becomes a JsString holding "42".
            return new JsString(((Integer) integerValue).toString());
        } else if (secondIterator.hasNext()) {
            Object stringValue = secondIterator.next();
            return new JsString((String) stringValue);
        } else {
            // Both iterators are exhausted, so next follows the Iterator contract and throws.
            throw new NoSuchElementException();
        }
    }
}

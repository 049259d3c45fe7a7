package unnamed;

import java.util.AbstractList;

/**
 * A protocol-message list that starts mutable and can be frozen; once frozen, changes throw.
 */
public abstract class AbstractProtobufList extends AbstractList implements ProtobufList {
    private boolean isMutable = true;

    public final void makeImmutable() {
        isMutable = false;
    }

    public boolean isModifiable() {
        return isMutable;
    }

    /**
     * Throws UnsupportedOperationException on a frozen list.
     */
    protected final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}

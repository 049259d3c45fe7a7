/*
 * Protobuf-style list of strings whose elements are held raw as String, ByteString2 or byte[]. get
 * decodes an element to UTF-8 on read and caches the String in place only when the bytes are valid
 * UTF-8. Every add, addAll, remove, clear and set first calls ensureIsMutable, and all of them
 * except set bump modCount. EMPTY is one shared immutable instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList implements RandomAccess, LazyStringArray {
    public static final LazyStringArrayList EMPTY;

    static {
        // Made immutable in the static initializer, so every mutator called on EMPTY fails its
        // ensureIsMutable check.
        LazyStringArrayList emptyList;
        (emptyList = new LazyStringArrayList(10)).makeImmutable();
        EMPTY = emptyList;
    }

    public final List<Object> list;

    public LazyStringArrayList() {
        this(10);
    }

    public LazyStringArrayList(int capacity) {
        super();
        this.list = new ArrayList<Object>(capacity);
    }

    /**
     * Keeps the given list itself as backing storage; mutableCopyWithCapacity hands it a fresh
     * copy.
     */
    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    /**
     * Anything that is neither String nor ByteString2 is cast to byte[], so any other type throws
     * ClassCastException.
     */
    public static String asString(Object element) {
        if(element instanceof String) {
            return (String)element;
        }
        if(element instanceof ByteString2) {
            return ((ByteString2)element).toString(BinaryUtils.UTF_8);
        }
        return BinaryUtils.toUtf8String(((byte[])element));
    }

    @Override  // LazyStrings
    public final void rejectMutation(ByteSequence byteString) {
        this.ensureIsMutable();
        this.list.add(byteString);
        ++this.modCount;
    }

    @Override
    public final void add(int index, Object element) {
        // The cast comes before the mutability check, so a non-String throws ClassCastException
        // even on an immutable list.
        String s = (String)element;
        this.ensureIsMutable();
        this.list.add(index, s);
        ++this.modCount;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        this.ensureIsMutable();
        if(collection instanceof LazyStrings) {
            // Copies the raw elements of another lazy list, so byte entries are not decoded during
            // the copy.
            collection = ((LazyStrings)collection).getUnderlying();
        }
        boolean changed = this.list.addAll(index, collection);
        // Incremented even when the collection was empty and nothing changed.
        ++this.modCount;
        return changed;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return this.addAll(this.size(), collection);
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // Example: a list of size 3 asked for capacity 2 throws; capacity 3 or more succeeds.
        if(capacity < this.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> copy = new ArrayList<Object>(capacity);
        copy.addAll(this.list);
        return new LazyStringArrayList(copy);
    }

    @Override
    public final void clear() {
        this.ensureIsMutable();
        this.list.clear();
        ++this.modCount;
    }

    @Override  // LazyStrings
    public final Object getElement(int index) {
        return this.list.get(index);
    }

    @Override  // LazyStrings
    public final List<?> getUnderlying() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final String get(int index) {
        List<Object> elements = this.list;
        Object element = elements.get(index);
        if(element instanceof String) {
            return (String)element;
        }
        if(element instanceof ByteString2) {
            ByteString2 byteString = (ByteString2)element;
            String s = byteString.toString(BinaryUtils.UTF_8);
            // Invalid bytes keep their raw form, so each later get decodes them again.
            if(byteString.isValidUtf8()) {
                elements.set(index, s);
            }
            return s;
        }
        byte[] bytes = (byte[])element;
        String decoded = BinaryUtils.toUtf8String(bytes);
        if(BinaryUtils.isValidUtf8(bytes)) {
            elements.set(index, decoded);
        }
        return decoded;
    }

    @Override  // LazyStrings
    public final LazyStrings asReadOnly() {
        // A modifiable list is wrapped in a read-only view; an already unmodifiable one is
        // returned as is.
        return this.isModifiable() ? new UnmodifiableList(this) : this;
    }

    @Override
    public final Object remove(int index) {
        this.ensureIsMutable();
        Object removed = this.list.remove(index);
        ++this.modCount;
        // Returns the removed element converted to a String, whatever form it was stored in.
        return LazyStringArrayList.asString(removed);
    }

    @Override
    public final Object set(int index, Object element) {
        String s = (String)element;
        this.ensureIsMutable();
        return LazyStringArrayList.asString(this.list.set(index, s));
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}

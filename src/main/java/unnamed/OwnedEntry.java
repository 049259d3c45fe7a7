/*
 * Map entry holding a Comparable key and a mutable value, tied to an OwnerMap whose checkMutable
 * runs before every value change. Entries order by key, while equals and hashCode follow the
 * Map.Entry contract, so an OwnedEntry compares equal to any other Map.Entry with the same key and
 * value.
 */
package unnamed;

import java.util.Map;

/**
 * A map entry that refers back to an {@link OwnerMap} for mutation checks.
 */
public final class OwnedEntry implements Comparable, Map.Entry {

    public final OwnerMap owner;
    public final Comparable key;
    public Object value;

    public OwnedEntry(OwnerMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    public OwnedEntry(OwnerMap owner, Map.Entry entry) {
        // The source entry's key is cast to Comparable, so a key that is not Comparable throws
        // ClassCastException here.
        this(owner, (Comparable) entry.getKey(), entry.getValue());
    }

    @Override
    public final int compareTo(Object other) {
        OwnedEntry that = (OwnedEntry) other;
        // The argument must be an OwnedEntry or the cast throws ClassCastException, and a null key
        // on this entry throws NullPointerException.
        return ((Comparable) getKey()).compareTo(that.getKey());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry that = (Map.Entry) obj;
        return safeEquals(key, that.getKey()) && safeEquals(value, that.getValue());
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        int keyHash = (key == null) ? 0 : key.hashCode();
        // Null key or value counts as hash 0, matching the Map.Entry rule: key hash 5 with value
        // hash 3 gives 5 ^ 3 = 6.
        return (value == null) ? keyHash : (keyHash ^ value.hashCode());
    }

    @Override
    public final Object setValue(Object newValue) {
        // The owner check runs before the assignment, so if it throws, the entry keeps its old
        // value.
        OwnerMap.checkMutable(owner);
        Object oldValue = value;
        value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return String.valueOf(key) + "=" + String.valueOf(value);
    }

    /**
     * Two nulls are equal, null against non-null is unequal, and otherwise the first argument's
     * equals decides.
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }
}

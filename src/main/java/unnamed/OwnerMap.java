package unnamed;

/**
 * The sorted map that owns OwnedEntry objects; once made immutable, its entries refuse changes.
 */
public class OwnerMap {
    public boolean isImmutable;

    public static void checkMutable(OwnerMap map) {
        if (map.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }
}

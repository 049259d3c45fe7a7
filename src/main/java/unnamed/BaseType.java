package unnamed;

/**
 * A type that tells its numeric code (NineTypeBase).
 */
public abstract class BaseType {
    public abstract int getTypeCode();
}

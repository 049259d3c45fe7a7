/*
 * Singleton Supplier whose provide() returns the result of ValueFactory.create().
 */
package unnamed;

public final class ValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplier();

    @Override
    public final Object provide() {
        Key<Long> key = TaskOption.key;
        return ValueFactory.create();
    }
}

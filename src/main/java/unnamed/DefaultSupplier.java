/*
 * Shared Supplier singleton whose get returns the result of ConfigValues.getValue().
 */
package unnamed;

public final class DefaultSupplier implements Supplier {

    public static final Supplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return ConfigValues.getValue();
    }
}

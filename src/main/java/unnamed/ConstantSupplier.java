/*
 * A shared singleton supplier whose get returns FlagValues.currentValue() as an Object.
 */
package unnamed;

public final class ConstantSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConstantSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = MeasurementFlags.longFlag;
        return FlagValues.currentValue();
    }
}

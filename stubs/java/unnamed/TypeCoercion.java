// Stands in for the tag-manager number conversions CallbackRegistry uses; no file or served library holds it.
package unnamed;

public final class TypeCoercion {
    /**
     * A script number as an int: NaN and the infinities give 0, anything else is cut towards zero.
     */
    public static int toInt(Double value) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return 0;
        }
        return (int) value.doubleValue();
    }
}
